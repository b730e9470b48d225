/*
 * Binds a FrameLayout-rooted course detail item to typed fields for its play button, images, title
 * row, list, duration row, divider and text views. inflate builds the view from
 * item_my_course_detail3 and hands it to bind. bind finds each child by id in a fixed order and
 * builds the immutable binding only when every lookup succeeds; otherwise it throws a
 * NullPointerException that names the first id it could not find. liveFrame is not looked up: it
 * is the root view itself, so liveFrame and getRoot() return the same object.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class ItemMyCourseDetail3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnPlay;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final FrameLayout liveFrame;

  @NonNull
  public final LinearLayout liveTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView sectionDuration;

  @NonNull
  public final LinearLayout sectionDurationLay;

  /**
   * Declared as plain View, so a view of any class with the id soft_line satisfies bind.
   */
  @NonNull
  public final View softLine;

  @NonNull
  public final TextView tvExtraA;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final TextView tvTime;

  private ItemMyCourseDetail3Binding(@NonNull FrameLayout rootView, @NonNull Button btnPlay,
      @NonNull ImageView ivDownload, @NonNull ImageView ivImage, @NonNull FrameLayout liveFrame,
      @NonNull LinearLayout liveTitle, @NonNull RecyclerView recyclerView,
      @NonNull TextView sectionDuration, @NonNull LinearLayout sectionDurationLay,
      @NonNull View softLine, @NonNull TextView tvExtraA, @NonNull TextView tvReview,
      @NonNull TextView tvTeacher, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.ivDownload = ivDownload;
    this.ivImage = ivImage;
    this.liveFrame = liveFrame;
    this.liveTitle = liveTitle;
    this.recyclerView = recyclerView;
    this.sectionDuration = sectionDuration;
    this.sectionDurationLay = sectionDurationLay;
    this.softLine = softLine;
    this.tvExtraA = tvExtraA;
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
  public static ItemMyCourseDetail3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's layout_ attributes into layout
    // parameters; callers that need them should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCourseDetail3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only to build layout parameters; attaching is done separately below, and
    // attachToParent true with a null parent throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.item_my_course_detail3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCourseDetail3Binding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters, and id is updated before each
      // one so the thrown message names the view that was missing.
      id = R.id.btn_play;
      Button btnPlay = rootView.findViewById(id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      // If the root is not a FrameLayout, this throws ClassCastException instead of the
      // NullPointerException below.
      FrameLayout liveFrame = (FrameLayout) rootView;

      id = R.id.live_title;
      LinearLayout liveTitle = rootView.findViewById(id);
      if (liveTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // findViewById searches the whole subtree, so these children may sit at any depth below the
      // root; if an id repeats, the first match in traversal order is used.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.section_duration;
      TextView sectionDuration = rootView.findViewById(id);
      if (sectionDuration == null) {
        break missingId;
      }

      id = R.id.section_duration_lay;
      LinearLayout sectionDurationLay = rootView.findViewById(id);
      if (sectionDurationLay == null) {
        break missingId;
      }

      id = R.id.soft_line;
      View softLine = rootView.findViewById(id);
      if (softLine == null) {
        break missingId;
      }

      id = R.id.tv_extra_a;
      TextView tvExtraA = rootView.findViewById(id);
      if (tvExtraA == null) {
        break missingId;
      }

      id = R.id.tv_review;
      TextView tvReview = rootView.findViewById(id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tv_teacher;
      TextView tvTeacher = rootView.findViewById(id);
      if (tvTeacher == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemMyCourseDetail3Binding((FrameLayout) rootView, btnPlay, ivDownload, ivImage,
          liveFrame, liveTitle, recyclerView, sectionDuration, sectionDurationLay, softLine,
          tvExtraA, tvReview, tvTeacher, tvTime);
    }
    // getResourceName gives the full package:type/entry name, for example one ending in id/tv_time
    // when the last lookup failed, and this is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
