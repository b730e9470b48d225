/*
 * Gives typed access to the item_recycler_bin layout. bind performs six child lookups by id and
 * reuses the root LinearLayout itself as rootLayout, then stores everything in final fields. Both
 * inflate overloads route through bind, so every instance carries non-null views. The first id
 * that cannot be found ends binding with a NullPointerException naming that resource.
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

public final class ItemRecyclerBinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final LinearLayout llInfo;

  /**
   * Refers to the same object as rootView, not to a separate child.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvExtra;

  @NonNull
  public final TextView tvPlaybackExpird;

  @NonNull
  public final TextView tvTeacher;

  /**
   * Typed as a plain View, so the lookup accepts any view class under this id.
   */
  @NonNull
  public final View viewLine;

  private ItemRecyclerBinBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPicture,
      @NonNull LinearLayout llInfo, @NonNull LinearLayout rootLayout, @NonNull TextView tvAction,
      @NonNull TextView tvExtra, @NonNull TextView tvPlaybackExpird,
      @NonNull TextView tvTeacher, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.llInfo = llInfo;
    this.rootLayout = rootLayout;
    this.tvAction = tvAction;
    this.tvExtra = tvExtra;
    this.tvPlaybackExpird = tvPlaybackExpird;
    this.tvTeacher = tvTeacher;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerBinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerBinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. The item is then added to the parent by hand
    // if asked, so the returned root is the item's own view, and that path needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_recycler_bin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerBinBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out with id set to the id that failed. For example, if iv_picture is
    // found but ll_info is missing, the message names ll_info and no further lookups run.
    missingId: {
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

      // The alias needs no lookup and leaves id untouched. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_action;
      TextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_extra;
      TextView tvExtra = rootView.findViewById(id);
      if (tvExtra == null) {
        break missingId;
      }

      id = R.id.tv_playback_expird;
      TextView tvPlaybackExpird = rootView.findViewById(id);
      if (tvPlaybackExpird == null) {
        break missingId;
      }

      id = R.id.tv_teacher;
      TextView tvTeacher = rootView.findViewById(id);
      if (tvTeacher == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemRecyclerBinBinding((LinearLayout) rootView, ivPicture, llInfo, rootLayout,
          tvAction, tvExtra, tvPlaybackExpird, tvTeacher, viewLine);
    }
    // The numeric id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
