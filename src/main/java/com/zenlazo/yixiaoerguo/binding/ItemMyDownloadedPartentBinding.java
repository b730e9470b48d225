/*
 * Binds the downloaded-parent item layout. bind looks up four images, a message row, three text
 * views and a line view under a RelativeLayout root, and stores them in public final fields. The
 * same root is also exposed as the layout field. inflate builds the view tree first and then calls
 * bind. The first missing id ends binding with a NullPointerException naming it.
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
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class ItemMyDownloadedPartentBinding implements ViewBinding {
  /**
   * The bound root. bind also stores this same object in the public layout field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCheckbox;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivPicture;

  /**
   * Not looked up by id: it is the root itself, so layout and getRoot() return one instance.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final LinearLayout llMsg;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvPlaybackExpird;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final View vLine;

  private ItemMyDownloadedPartentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivCheckbox, @NonNull ImageView ivFlag,
      @NonNull ImageView ivPicture, @NonNull RelativeLayout layout, @NonNull LinearLayout llMsg,
      @NonNull TextView tvOther, @NonNull TextView tvPlaybackExpird,
      @NonNull TextView tvTeacherName, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivCheckbox = ivCheckbox;
    this.ivFlag = ivFlag;
    this.ivPicture = ivPicture;
    this.layout = layout;
    this.llMsg = llMsg;
    this.tvOther = tvOther;
    this.tvPlaybackExpird = tvPlaybackExpird;
    this.tvTeacherName = tvTeacherName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyDownloadedPartentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyDownloadedPartentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false so the return value is the item root rather than the parent. The
    // parent only contributes layout params, and attaching is done below when requested.
    View root = inflater.inflate(R.layout.item_my_downloaded_partent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyDownloadedPartentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id below.
    int id;
    missingId: {
      // Lookups go in a fixed order, starting with iv_arrow. The first one that returns null
      // breaks out with id set to it.
      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_checkbox;
      ImageView ivCheckbox = (ImageView) rootView.findViewById(id);
      if (ivCheckbox == null) {
        break missingId;
      }

      id = R.id.iv_flag;
      ImageView ivFlag = (ImageView) rootView.findViewById(id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView ivPicture = (ImageView) rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      // The root cast happens after the four image lookups. A root that is not a RelativeLayout
      // throws ClassCastException here, before ll_msg and the later ids are checked.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.ll_msg;
      LinearLayout llMsg = (LinearLayout) rootView.findViewById(id);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = (TextView) rootView.findViewById(id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_playback_expird;
      TextView tvPlaybackExpird = (TextView) rootView.findViewById(id);
      if (tvPlaybackExpird == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = (TextView) rootView.findViewById(id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.v_line;
      // Kept as a plain View, so any view type under v_line is accepted.
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The root and layout arguments are the same object cast twice.
      return new ItemMyDownloadedPartentBinding((RelativeLayout) rootView, ivArrow, ivCheckbox,
          ivFlag, ivPicture, layout, llMsg, tvOther, tvPlaybackExpird, tvTeacherName, vLine);
    }
    // id is the id of the failed lookup. getResourceName expands it to package:type/name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
