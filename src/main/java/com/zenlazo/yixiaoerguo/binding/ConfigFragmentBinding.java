/*
 * Finds and holds the views of the fragment_config layout: a ConstraintLayout root, a content
 * ConstraintLayout, four image views, a RecyclerView, a SmartRefreshLayout and three included
 * layouts. inflate passes the root to bind, which looks up ten required ids in a fixed order. It
 * wraps the three includes in HeaderHomeBinding, LoadingViewBinding and ItemBottomBinding, and
 * builds the instance only when every lookup succeeds. The first id not found ends the search and
 * becomes a NullPointerException carrying that id's resource name. All fields are final and set
 * only by the private constructor, so callers obtain an instance only through inflate or bind.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.widget.CustomRoundAngleImageView;

public final class ConfigFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Holds the binding of the included header, built from the view with id headerItem rather than
   * the raw view.
   */
  @NonNull
  public final HeaderHomeBinding headerItem;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final CustomRoundAngleImageView imgRoundAngle;

  @NonNull
  public final ImageView imgSponsor;

  /**
   * Holds a LoadingViewBinding wrapped around the view with id item_card.
   */
  @NonNull
  public final LoadingViewBinding itemCard;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Holds an ItemBottomBinding, not a TextView, wrapped around the view with id
   * tv_today_trial_class.
   */
  @NonNull
  public final ItemBottomBinding tvTodayTrialClass;

  private ConfigFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull HeaderHomeBinding headerItem,
      @NonNull ImageView imgCover, @NonNull CustomRoundAngleImageView imgRoundAngle,
      @NonNull ImageView imgSponsor, @NonNull LoadingViewBinding itemCard,
      @NonNull ImageView ivAd, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ItemBottomBinding tvTodayTrialClass) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.headerItem = headerItem;
    this.imgCover = imgCover;
    this.imgRoundAngle = imgRoundAngle;
    this.imgSponsor = imgSponsor;
    this.itemCard = itemCard;
    this.ivAd = ivAd;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvTodayTrialClass = tvTodayTrialClass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so a non-null parent only supplies layout params. The later
    // addView needs a parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    // Each failed lookup breaks out of the labelled block while id still holds the id that failed.
    // For example, if imgCover is found but imgRoundAngle is not, the block exits with id equal to
    // R.id.imgRoundAngle and the message names it.
    missingId: {
      id = R.id.content_layout;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.headerItem;
      View headerItem = rootView.findViewById(id);
      if (headerItem == null) {
        break missingId;
      }
      // The include is wrapped as soon as it is found. The wrapper, not the raw view, is what
      // reaches the constructor.
      HeaderHomeBinding binding_headerItem = HeaderHomeBinding.bind(headerItem);

      id = R.id.imgCover;
      ImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.imgRoundAngle;
      CustomRoundAngleImageView imgRoundAngle = rootView.findViewById(id);
      if (imgRoundAngle == null) {
        break missingId;
      }

      id = R.id.imgSponsor;
      ImageView imgSponsor = rootView.findViewById(id);
      if (imgSponsor == null) {
        break missingId;
      }

      id = R.id.item_card;
      View itemCard = rootView.findViewById(id);
      if (itemCard == null) {
        break missingId;
      }
      LoadingViewBinding binding_itemCard = LoadingViewBinding.bind(itemCard);

      id = R.id.ivAd;
      ImageView ivAd = rootView.findViewById(id);
      if (ivAd == null) {
        break missingId;
      }

      // This lookup and the refresh layout's use raw numeric ids instead of R.id names. A miss
      // still breaks out the same way and is reported through getResourceName.
      id = 2131298602;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131299204;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_today_trial_class;
      View tvTodayTrialClass = rootView.findViewById(id);
      if (tvTodayTrialClass == null) {
        break missingId;
      }
      ItemBottomBinding binding_tvTodayTrialClass = ItemBottomBinding.bind(tvTodayTrialClass);

      // Reached only when all ten lookups succeed. The root itself must be a ConstraintLayout for
      // the cast.
      return new ConfigFragmentBinding((ConstraintLayout) rootView, contentLayout,
          binding_headerItem, imgCover, imgRoundAngle, imgSponsor, binding_itemCard, ivAd,
          recyclerView, refreshLayout, binding_tvTodayTrialClass);
    }
    // getResourceName expands the numeric id into its full package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
