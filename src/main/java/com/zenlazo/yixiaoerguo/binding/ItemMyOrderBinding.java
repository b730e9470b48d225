/*
 * Wraps the item_my_order layout, whose root is a LinearLayout, as a view binding with direct
 * references to ten child views found by id. inflate builds the layout and hands it to bind. bind
 * looks each view up once and throws as soon as one is absent, so a binding is only constructed
 * when every lookup succeeds. The root is stored twice: privately as rootView and publicly as
 * layoutRoot.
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
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class ItemMyOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExtra;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final LinearLayout llInfo;

  /**
   * Same object as rootView. It is cast in bind rather than found by id, so it needs no id in the
   * layout.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView tvAction1;

  @NonNull
  public final TextView tvAction2;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvExtraText;

  @NonNull
  public final TextView tvPlaybackExpird;

  @NonNull
  public final TextView tvPrice;

  /**
   * Declared as a plain View, so a widget of any type carrying the view_line id satisfies bind.
   */
  @NonNull
  public final View viewLine;

  private ItemMyOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivExtra,
      @NonNull ImageView ivPicture, @NonNull LinearLayout llInfo, @NonNull LinearLayout layoutRoot,
      @NonNull TextView tvAction1, @NonNull TextView tvAction2, @NonNull TextView tvDescribe,
      @NonNull TextView tvExtraText, @NonNull TextView tvPlaybackExpird, @NonNull TextView tvPrice,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivExtra = ivExtra;
    this.ivPicture = ivPicture;
    this.llInfo = llInfo;
    this.layoutRoot = layoutRoot;
    this.tvAction1 = tvAction1;
    this.tvAction2 = tvAction2;
    this.tvDescribe = tvDescribe;
    this.tvExtraText = tvExtraText;
    this.tvPlaybackExpird = tvPlaybackExpird;
    this.tvPrice = tvPrice;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false even when attaching, so the returned view is the
    // layout root itself, not the parent. The parent is still passed so that it can supply layout
    // params.
    View root = inflater.inflate(R.layout.item_my_order, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. parent must then be non-null, or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup. When a lookup returns null and breaks out, id still
    // names the missing view. Lookups run in a fixed order, and the first absent view ends the
    // search.
    missingId: {
      id = R.id.ivExtra;
      // findViewById searches rootView and its descendants. If the view it finds is not an
      // ImageView, the assignment throws ClassCastException instead of reporting a missing id.
      ImageView ivExtra = rootView.findViewById(id);
      if (ivExtra == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      // There is no null check here: the root is cast directly. A root that is not a LinearLayout
      // fails at this line with ClassCastException.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.tv_action_1;
      TextView tvAction1 = rootView.findViewById(id);
      if (tvAction1 == null) {
        break missingId;
      }

      id = R.id.tv_action_2;
      TextView tvAction2 = rootView.findViewById(id);
      if (tvAction2 == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tvExtraText;
      TextView tvExtraText = rootView.findViewById(id);
      if (tvExtraText == null) {
        break missingId;
      }

      id = R.id.tv_playback_expird;
      TextView tvPlaybackExpird = rootView.findViewById(id);
      if (tvPlaybackExpird == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemMyOrderBinding((LinearLayout) rootView, ivExtra, ivPicture, llInfo,
          layoutRoot, tvAction1, tvAction2, tvDescribe, tvExtraText, tvPlaybackExpird, tvPrice,
          viewLine);
    }
    // getResourceName turns the int id into its package:type/entry form. For example, a missing
    // tv_price is reported with a name ending in id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
