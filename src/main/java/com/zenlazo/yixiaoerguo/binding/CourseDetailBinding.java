/*
 * Holds typed references to the views of the item_my_course_detail2 layout, whose root must be a
 * FrameLayout. Callers either inflate the layout through one of the two inflate methods or pass an
 * already inflated root to bind. Both paths end in bind, which looks up each required child by id
 * and builds the instance through the private constructor. The fields are final and set once, so a
 * binding stays tied to the one view tree it was built from. If any child is absent, bind throws
 * instead of returning a partly filled binding.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class CourseDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind passes the same object here and to
   * rootFrame.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnPlay;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivImage;

  /**
   * Not a separate child: bind sets this to the root view itself, so it and getRoot refer to the
   * same FrameLayout.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RelativeLayout rlOrder;

  @NonNull
  public final TextView sectionDuration;

  @NonNull
  public final LinearLayout sectionDurationLay;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final TextView tvTime;

  private CourseDetailBinding(@NonNull FrameLayout rootView, @NonNull Button btnPlay,
      @NonNull ImageView ivDownload, @NonNull ImageView ivImage, @NonNull FrameLayout rootFrame,
      @NonNull LinearLayout llHeader, @NonNull RelativeLayout rlOrder,
      @NonNull TextView sectionDuration, @NonNull LinearLayout sectionDurationLay,
      @NonNull TextView sectionTitle, @NonNull TextView tvReview, @NonNull TextView tvTeacher,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.ivDownload = ivDownload;
    this.ivImage = ivImage;
    this.rootFrame = rootFrame;
    this.llHeader = llHeader;
    this.rlOrder = rlOrder;
    this.sectionDuration = sectionDuration;
    this.sectionDurationLay = sectionDurationLay;
    this.sectionTitle = sectionTitle;
    this.tvReview = tvReview;
    this.tvTeacher = tvTeacher;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false and attached by hand below. Passing
    // true to the inflater would make it return the parent rather than the layout's own root, and
    // bind needs that root.
    View root = inflater.inflate(R.layout.item_my_course_detail2, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept in 'id'.
    int id;
    missingId: {
      // id is updated before each lookup so that, on a break, it names exactly the view that was
      // not found. For example, if iv_download is absent, id still holds R.id.iv_download and the
      // message reports that name.
      id = R.id.btn_play;
      Button btnPlay = rootView.findViewById(R.id.btn_play);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = rootView.findViewById(R.id.iv_download);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(R.id.iv_image);
      if (ivImage == null) {
        break missingId;
      }

      // The root is reused as rootFrame without a lookup. This cast, and the one at the return,
      // throw ClassCastException if the root is not a FrameLayout.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.ll_header;
      LinearLayout llHeader = rootView.findViewById(R.id.ll_header);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.rl_order;
      RelativeLayout rlOrder = rootView.findViewById(R.id.rl_order);
      if (rlOrder == null) {
        break missingId;
      }

      id = R.id.section_duration;
      TextView sectionDuration = rootView.findViewById(R.id.section_duration);
      if (sectionDuration == null) {
        break missingId;
      }

      id = R.id.section_duration_lay;
      LinearLayout sectionDurationLay = rootView.findViewById(R.id.section_duration_lay);
      if (sectionDurationLay == null) {
        break missingId;
      }

      id = R.id.section_title;
      TextView sectionTitle = rootView.findViewById(R.id.section_title);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.tv_review;
      TextView tvReview = rootView.findViewById(R.id.tv_review);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tv_teacher;
      TextView tvTeacher = rootView.findViewById(R.id.tv_teacher);
      if (tvTeacher == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      return new CourseDetailBinding((FrameLayout) rootView, btnPlay, ivDownload, ivImage, rootFrame,
          llHeader, rlOrder, sectionDuration, sectionDurationLay, sectionTitle, tvReview, tvTeacher,
          tvTime);
    }
    // Reached only through a break. getResourceName turns the integer id into its resource name
    // for the message, and a NullPointerException marks a required view as absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
