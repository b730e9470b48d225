/*
 * Holds references to the views of a header layout whose root is itself a Toolbar: a back image,
 * three guide-line views, subtitle containers and texts, two subtitle images and a subtitle text.
 * inflate builds header_config without attaching it, adds it to the parent if asked, and calls
 * bind. bind resolves sixteen children by id in field order and throws on the first one absent.
 * Most ids come from the imported com.tortavo.qxcclasslivepluginsdk.R and a few from
 * com.zenlazo.yixiaoerguo.R, so both sets must name views in the same layout.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.tortavo.qxcclasslivepluginsdk.R;

public final class HeaderConfigBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView back;

  /**
   * Typed as plain View, as are guideLine and thirdGuideLine, so bind accepts any view class under
   * these ids.
   */
  @NonNull
  public final View firstGuideLine;

  @NonNull
  public final View guideLine;

  @NonNull
  public final RelativeLayout rlSubtitle;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final View thirdGuideLine;

  @NonNull
  public final LinearLayout toolbarSubtitle;

  /**
   * The numbered subtitle fields follow their ids. toolbarSubtitle0 is toolbar_subtitle_0,
   * toolbarSubtitle01 is toolbar_subtitle_0_1, toolbarSubtitle10 is toolbar_subtitle_10, and
   * toolbarSubtitle11 is toolbar_subtitle_1_1.
   */
  @NonNull
  public final TextView toolbarSubtitle0;

  @NonNull
  public final View toolbarSubtitle00;

  @NonNull
  public final LinearLayout toolbarSubtitle01;

  @NonNull
  public final TextView toolbarSubtitle1;

  @NonNull
  public final View toolbarSubtitle10;

  @NonNull
  public final LinearLayout toolbarSubtitle11;

  /**
   * Never found by id: bind fills it with the root view cast to Toolbar.
   */
  @NonNull
  public final Toolbar toolbarTitle;

  @NonNull
  public final ImageView toolbarSubtitleImage;

  @NonNull
  public final ImageView toolbarSubtitleImage2;

  @NonNull
  public final TextView toolbarSubtitleText;

  private HeaderConfigBinding(@NonNull Toolbar rootView, @NonNull ImageView back,
      @NonNull View firstGuideLine, @NonNull View guideLine, @NonNull RelativeLayout rlSubtitle,
      @NonNull TextView subtitle, @NonNull View thirdGuideLine,
      @NonNull LinearLayout toolbarSubtitle, @NonNull TextView toolbarSubtitle0,
      @NonNull View toolbarSubtitle00, @NonNull LinearLayout toolbarSubtitle01,
      @NonNull TextView toolbarSubtitle1, @NonNull View toolbarSubtitle10,
      @NonNull LinearLayout toolbarSubtitle11, @NonNull Toolbar toolbarTitle,
      @NonNull ImageView toolbarSubtitleImage, @NonNull ImageView toolbarSubtitleImage2,
      @NonNull TextView toolbarSubtitleText) {
    this.rootView = rootView;
    this.back = back;
    this.firstGuideLine = firstGuideLine;
    this.guideLine = guideLine;
    this.rlSubtitle = rlSubtitle;
    this.subtitle = subtitle;
    this.thirdGuideLine = thirdGuideLine;
    this.toolbarSubtitle = toolbarSubtitle;
    this.toolbarSubtitle0 = toolbarSubtitle0;
    this.toolbarSubtitle00 = toolbarSubtitle00;
    this.toolbarSubtitle01 = toolbarSubtitle01;
    this.toolbarSubtitle1 = toolbarSubtitle1;
    this.toolbarSubtitle10 = toolbarSubtitle10;
    this.toolbarSubtitle11 = toolbarSubtitle11;
    this.toolbarTitle = toolbarTitle;
    this.toolbarSubtitleImage = toolbarSubtitleImage;
    this.toolbarSubtitleImage2 = toolbarSubtitleImage2;
    this.toolbarSubtitleText = toolbarSubtitleText;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false still lets a non-null parent supply layout params, and addView does the
    // attaching. attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(com.zenlazo.yixiaoerguo.R.layout.header_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderConfigBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.first_guide_line;
      View firstGuideLine = rootView.findViewById(id);
      if (firstGuideLine == null) {
        break missingId;
      }

      id = R.id.guide_line;
      View guideLine = rootView.findViewById(id);
      if (guideLine == null) {
        break missingId;
      }

      // rl_subtitle, and later the two subtitle images and the subtitle text, use the app's R
      // class while the others use the imported one. Whichever id value is tried last is what
      // getResourceName reports.
      id = com.zenlazo.yixiaoerguo.R.id.rl_subtitle;
      RelativeLayout rlSubtitle = rootView.findViewById(id);
      if (rlSubtitle == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.third_guide_line;
      View thirdGuideLine = rootView.findViewById(id);
      if (thirdGuideLine == null) {
        break missingId;
      }

      id = R.id.toolbar_subtitle;
      LinearLayout toolbarSubtitle = rootView.findViewById(id);
      if (toolbarSubtitle == null) {
        break missingId;
      }

      id = R.id.toolbar_subtitle_0;
      TextView toolbarSubtitle0 = rootView.findViewById(id);
      if (toolbarSubtitle0 == null) {
        break missingId;
      }

      id = R.id.toolbar_subtitle_00;
      View toolbarSubtitle00 = rootView.findViewById(id);
      if (toolbarSubtitle00 == null) {
        break missingId;
      }

      id = R.id.toolbar_subtitle_0_1;
      LinearLayout toolbarSubtitle01 = rootView.findViewById(id);
      if (toolbarSubtitle01 == null) {
        break missingId;
      }

      id = R.id.toolbar_subtitle_1;
      TextView toolbarSubtitle1 = rootView.findViewById(id);
      if (toolbarSubtitle1 == null) {
        break missingId;
      }

      id = R.id.toolbar_subtitle_10;
      View toolbarSubtitle10 = rootView.findViewById(id);
      if (toolbarSubtitle10 == null) {
        break missingId;
      }

      id = R.id.toolbar_subtitle_1_1;
      LinearLayout toolbarSubtitle11 = rootView.findViewById(id);
      if (toolbarSubtitle11 == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a Toolbar throws
      // ClassCastException here, after the first thirteen lookups have passed.
      Toolbar toolbarTitle = (Toolbar) rootView;

      id = com.zenlazo.yixiaoerguo.R.id.toolbar_subtitle_image;
      ImageView toolbarSubtitleImage = rootView.findViewById(id);
      if (toolbarSubtitleImage == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.toolbar_subtitle_image2;
      ImageView toolbarSubtitleImage2 = rootView.findViewById(id);
      if (toolbarSubtitleImage2 == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.toolbar_subtitle_text;
      TextView toolbarSubtitleText = rootView.findViewById(id);
      if (toolbarSubtitleText == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and toolbarTitle end up as the same
      // object.
      return new HeaderConfigBinding((Toolbar) rootView, back, firstGuideLine, guideLine,
          rlSubtitle, subtitle, thirdGuideLine, toolbarSubtitle, toolbarSubtitle0, toolbarSubtitle00,
          toolbarSubtitle01, toolbarSubtitle1, toolbarSubtitle10, toolbarSubtitle11, toolbarTitle,
          toolbarSubtitleImage, toolbarSubtitleImage2, toolbarSubtitleText);
    }
    // For example, if toolbar_subtitle_10 is absent, every lookup before it passes, id is left at
    // R.id.toolbar_subtitle_10, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
