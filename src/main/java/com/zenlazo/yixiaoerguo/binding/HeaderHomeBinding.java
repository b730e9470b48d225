/*
 * Inflates the home header layout and exposes its twelve child views as typed fields, among them
 * the two corner icons, the notice and search rows, a banner icon, a marquee, and the title row
 * with its "more" text. Both inflate overloads create the view tree unattached, add it to the
 * parent only on request, and hand its root to bind. bind looks up the twelve ids one after
 * another and stops at the first one that is missing, reporting that id by name. Only when all are
 * present does it build the instance around the root, which must be a ConstraintLayout.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gongwen.marqueen.SimpleMarqueeView;
import com.zenlazo.yixiaoerguo.R;

public final class HeaderHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final LinearLayout noticeLayout;

  /**
   * Looked up under notice_text, so the field name and the layout id differ.
   */
  @NonNull
  public final TextView noticeLabel;

  @NonNull
  public final LinearLayout searchLayout;

  /**
   * Bound to the id search; it is typed as TextView, so any TextView subclass in the layout passes
   * the cast.
   */
  @NonNull
  public final TextView searchView;

  @NonNull
  public final ImageView bannerIcon;

  @NonNull
  public final LinearLayout marqueeLayout;

  @NonNull
  public final SimpleMarqueeView marquee;

  @NonNull
  public final TextView titleText;

  /**
   * Found by its own id below the root, so it is a separate view from getRoot's result unless the
   * root itself carries header_container, which findViewById also matches.
   */
  @NonNull
  public final ConstraintLayout headerContainer;

  /**
   * Looked up under title_more.
   */
  @NonNull
  public final TextView moreText;

  private HeaderHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconLeft,
      @NonNull ImageView iconRight, @NonNull LinearLayout noticeLayout,
      @NonNull TextView noticeLabel, @NonNull LinearLayout searchLayout,
      @NonNull TextView searchView, @NonNull ImageView bannerIcon,
      @NonNull LinearLayout marqueeLayout, @NonNull SimpleMarqueeView marquee,
      @NonNull TextView titleText, @NonNull ConstraintLayout headerContainer,
      @NonNull TextView moreText) {
    this.rootView = rootView;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.noticeLayout = noticeLayout;
    this.noticeLabel = noticeLabel;
    this.searchLayout = searchLayout;
    this.searchView = searchView;
    this.bannerIcon = bannerIcon;
    this.marqueeLayout = marqueeLayout;
    this.marquee = marquee;
    this.titleText = titleText;
    this.headerContainer = headerContainer;
    this.moreText = moreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the call returns the header's own root, which bind needs; when
    // attachToParent is true the view is added to the parent right after, with layout params built
    // from that parent.
    View root = inflater.inflate(R.layout.header_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderHomeBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first view that was not found.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are absent; icon_left
      // is checked first and title_more last.
      id = R.id.icon_left;
      ImageView iconLeft = (ImageView) rootView.findViewById(id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.icon_right;
      ImageView iconRight = (ImageView) rootView.findViewById(id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.notice_layout;
      LinearLayout noticeLayout = (LinearLayout) rootView.findViewById(id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = R.id.notice_text;
      TextView noticeLabel = (TextView) rootView.findViewById(id);
      if (noticeLabel == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = (LinearLayout) rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search;
      TextView searchView = (TextView) rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.iv_banner_icon;
      ImageView bannerIcon = (ImageView) rootView.findViewById(id);
      if (bannerIcon == null) {
        break missingId;
      }

      id = R.id.home_marquee_layout;
      LinearLayout marqueeLayout = (LinearLayout) rootView.findViewById(id);
      if (marqueeLayout == null) {
        break missingId;
      }

      id = R.id.home_marquee;
      SimpleMarqueeView marquee = (SimpleMarqueeView) rootView.findViewById(id);
      if (marquee == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.header_container;
      ConstraintLayout headerContainer = (ConstraintLayout) rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.title_more;
      TextView moreText = (TextView) rootView.findViewById(id);
      if (moreText == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point; the cast assumes the header's root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new HeaderHomeBinding((ConstraintLayout) rootView, iconLeft, iconRight, noticeLayout,
          noticeLabel, searchLayout, searchView, bannerIcon, marqueeLayout, marquee, titleText,
          headerContainer, moreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
