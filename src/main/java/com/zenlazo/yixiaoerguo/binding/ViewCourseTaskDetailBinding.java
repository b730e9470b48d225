/*
 * Typed holder for the view_course_task_detail layout: task name and description, an image list,
 * and a file block with thumbnail, name, size, download icon and progress text. bind uses the root
 * itself as clContainer, then finds the ten other children by id in order, throwing with the first
 * missing id. inflate creates the tree and delegates to bind. As a result, getRoot and clContainer
 * return the same ConstraintLayout.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class ViewCourseTaskDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * The same object as rootLayout, because bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivTaskDownload;

  @NonNull
  public final ImageView ivTaskFileThumb;

  @NonNull
  public final RelativeLayout rlTaskPdfContainer;

  @NonNull
  public final RecyclerView rvTaskPic;

  @NonNull
  public final TextView tvTaskDescription;

  @NonNull
  public final TextView tvTaskDownloadProgress;

  @NonNull
  public final TextView tvTaskFileName;

  @NonNull
  public final TextView tvTaskFileSize;

  @NonNull
  public final TextView tvTaskName;

  /**
   * A plain View, found through the id vTaskPlaceHolder1.
   */
  @NonNull
  public final View vTaskPlaceHolder;

  private ViewCourseTaskDetailBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout clContainer, @NonNull ImageView ivTaskDownload,
      @NonNull ImageView ivTaskFileThumb, @NonNull RelativeLayout rlTaskPdfContainer,
      @NonNull RecyclerView rvTaskPic, @NonNull TextView tvTaskDescription,
      @NonNull TextView tvTaskDownloadProgress, @NonNull TextView tvTaskFileName,
      @NonNull TextView tvTaskFileSize, @NonNull TextView tvTaskName,
      @NonNull View vTaskPlaceHolder) {
    this.rootLayout = rootLayout;
    this.clContainer = clContainer;
    this.ivTaskDownload = ivTaskDownload;
    this.ivTaskFileThumb = ivTaskFileThumb;
    this.rlTaskPdfContainer = rlTaskPdfContainer;
    this.rvTaskPic = rvTaskPic;
    this.tvTaskDescription = tvTaskDescription;
    this.tvTaskDownloadProgress = tvTaskDownloadProgress;
    this.tvTaskFileName = tvTaskFileName;
    this.tvTaskFileSize = tvTaskFileSize;
    this.tvTaskName = tvTaskName;
    this.vTaskPlaceHolder = vTaskPlaceHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewCourseTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCourseTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned rather than the parent. attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_course_task_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCourseTaskDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      // No lookup happens here; the root serves as clContainer. If the root is not a
      // ConstraintLayout, this cast throws ClassCastException before any id check.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.ivTaskDownload;
      ImageView ivTaskDownload = rootView.findViewById(id);
      if (ivTaskDownload == null) {
        break missingId;
      }

      id = R.id.ivTaskFileThumb;
      ImageView ivTaskFileThumb = rootView.findViewById(id);
      if (ivTaskFileThumb == null) {
        break missingId;
      }

      id = R.id.rlTaskPdfContainer;
      RelativeLayout rlTaskPdfContainer = rootView.findViewById(id);
      if (rlTaskPdfContainer == null) {
        break missingId;
      }

      id = R.id.rvTaskPic;
      RecyclerView rvTaskPic = rootView.findViewById(id);
      if (rvTaskPic == null) {
        break missingId;
      }

      id = R.id.tvTaskDescription;
      TextView tvTaskDescription = rootView.findViewById(id);
      if (tvTaskDescription == null) {
        break missingId;
      }

      id = R.id.tvTaskDownloadProgress;
      TextView tvTaskDownloadProgress = rootView.findViewById(id);
      if (tvTaskDownloadProgress == null) {
        break missingId;
      }

      id = R.id.tvTaskFileName;
      TextView tvTaskFileName = rootView.findViewById(id);
      if (tvTaskFileName == null) {
        break missingId;
      }

      id = R.id.tvTaskFileSize;
      TextView tvTaskFileSize = rootView.findViewById(id);
      if (tvTaskFileSize == null) {
        break missingId;
      }

      id = R.id.tvTaskName;
      TextView tvTaskName = rootView.findViewById(id);
      if (tvTaskName == null) {
        break missingId;
      }

      // The constant is vTaskPlaceHolder1, which differs from the field name, so renaming that id
      // in the layout means changing this line.
      id = R.id.vTaskPlaceHolder1;
      View vTaskPlaceHolder = rootView.findViewById(id);
      if (vTaskPlaceHolder == null) {
        break missingId;
      }

      // rootView and clContainer are the same view, passed twice.
      return new ViewCourseTaskDetailBinding((ConstraintLayout) rootView, clContainer, ivTaskDownload,
          ivTaskFileThumb, rlTaskPdfContainer, rvTaskPic, tvTaskDescription, tvTaskDownloadProgress,
          tvTaskFileName, tvTaskFileSize, tvTaskName, vTaskPlaceHolder);
    }
    // For example, if every view except tvTaskFileSize is present, id holds that constant and the
    // message names it. getResourceName throws Resources.NotFoundException for an id it cannot
    // resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
