/*
 * Holds typed references to the views of a calendar live item so callers avoid repeated lookups.
 * inflate creates the layout, and bind looks up each required child by id, failing fast with the
 * resource name of the first one that is absent. The holder is built only after every lookup
 * succeeds. containerLayout and the root are the same FrameLayout.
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

public final class ItemCalendarLiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final Button btnPlay;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RelativeLayout rlOrder;

  @NonNull
  public final TextView tvChapter;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final TextView tvTime;

  private ItemCalendarLiveBinding(@NonNull FrameLayout rootLayout, @NonNull Button btnPlay,
      @NonNull ImageView ivImage, @NonNull FrameLayout containerLayout,
      @NonNull LinearLayout llHeader, @NonNull RelativeLayout rlOrder,
      @NonNull TextView tvChapter, @NonNull TextView tvCourse, @NonNull TextView tvTeacher,
      @NonNull TextView tvTime) {
    this.rootLayout = rootLayout;
    this.btnPlay = btnPlay;
    this.ivImage = ivImage;
    this.containerLayout = containerLayout;
    this.llHeader = llHeader;
    this.rlOrder = rlOrder;
    this.tvChapter = tvChapter;
    this.tvCourse = tvCourse;
    this.tvTeacher = tvTeacher;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemCalendarLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added afterwards. A true attachToParent therefore
    // needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.item_calendar_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarLiveBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the view that was not
    // found. The code after the block turns that id into a readable name.
    missingId: {
      id = R.id.btn_play;
      Button btnPlay = rootView.findViewById(id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      // The root itself serves as the container, so rootView must be a FrameLayout or this cast
      // throws ClassCastException before the remaining lookups run.
      FrameLayout containerLayout = (FrameLayout) rootView;

      id = R.id.ll_header;
      LinearLayout llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.rl_order;
      RelativeLayout rlOrder = rootView.findViewById(id);
      if (rlOrder == null) {
        break missingId;
      }

      id = R.id.tv_chapter;
      TextView tvChapter = rootView.findViewById(id);
      if (tvChapter == null) {
        break missingId;
      }

      id = R.id.tv_course;
      TextView tvCourse = rootView.findViewById(id);
      if (tvCourse == null) {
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

      return new ItemCalendarLiveBinding((FrameLayout) rootView, btnPlay, ivImage, containerLayout,
          llHeader, rlOrder, tvChapter, tvCourse, tvTeacher, tvTime);
    }
    // getResourceName converts the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
