/*
 * View binding for the item_live layout: a FrameLayout root with a play button, an image, a header
 * LinearLayout, an order RelativeLayout and four TextViews for chapter, course, teacher and time.
 * inflate creates the tree and passes it to bind. bind looks up the seven child views in a fixed
 * order and throws a NullPointerException naming the first ID it cannot find. The frame field
 * needs no lookup because it is the root itself.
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

public final class LiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button playButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RelativeLayout order;

  @NonNull
  public final TextView tvChapter;

  @NonNull
  public final TextView course;

  @NonNull
  public final TextView teacher;

  @NonNull
  public final TextView time;

  /**
   * Private: only bind creates instances, and only after every lookup has succeeded, so every
   * field is non-null.
   */
  private LiveBinding(@NonNull FrameLayout rootView, @NonNull Button playButton,
      @NonNull ImageView image, @NonNull FrameLayout frame, @NonNull LinearLayout header,
      @NonNull RelativeLayout order, @NonNull TextView tvChapter, @NonNull TextView course,
      @NonNull TextView teacher, @NonNull TextView time) {
    this.rootView = rootView;
    this.playButton = playButton;
    this.image = image;
    this.frame = frame;
    this.header = header;
    this.order = order;
    this.tvChapter = tvChapter;
    this.course = course;
    this.teacher = teacher;
    this.time = time;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so layout params come from parent while the root stays bind's
    // input; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so after a break the exception names exactly the
    // view that was absent; if tv_teacher is missing, id is R.id.tv_teacher and the message ends
    // with its resource name, for example "...:id/tv_teacher".
    int id;
    missingId: {
      id = R.id.btn_play;
      Button playButton = (Button) rootView.findViewById(id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // No ID check here: frame and rootView are the same FrameLayout object, so getRoot() and
      // frame return one view.
      FrameLayout frame = (FrameLayout) rootView;

      id = R.id.ll_header;
      LinearLayout header = (LinearLayout) rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.rl_order;
      RelativeLayout order = (RelativeLayout) rootView.findViewById(id);
      if (order == null) {
        break missingId;
      }

      id = R.id.tv_chapter;
      TextView tvChapter = (TextView) rootView.findViewById(id);
      if (tvChapter == null) {
        break missingId;
      }

      id = R.id.tv_course;
      TextView course = (TextView) rootView.findViewById(id);
      if (course == null) {
        break missingId;
      }

      id = R.id.tv_teacher;
      TextView teacher = (TextView) rootView.findViewById(id);
      if (teacher == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = (TextView) rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      return new LiveBinding((FrameLayout) rootView, playButton, image, frame, header,
          order, tvChapter, course, teacher, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
