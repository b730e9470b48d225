/*
 * Inflates the listening-record list item and keeps final references to its FrameLayout root and
 * the header and text views inside it. inflate builds the view tree and hands it to bind, which
 * resolves each child by id in order and throws on the first absent one. Only a complete set of
 * views reaches the private constructor, so every field of a constructed binding is non-null.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class MyListenItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView under a second name, because bind casts the root instead of searching
   * for a child.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvListen;

  @NonNull
  public final TextView tvOption;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final TextView tvTime;

  private MyListenItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout llHeader, @NonNull TextView tvBuy, @NonNull TextView tvCourse,
      @NonNull TextView tvListen, @NonNull TextView tvOption, @NonNull TextView tvTeacher,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.llHeader = llHeader;
    this.tvBuy = tvBuy;
    this.tvCourse = tvCourse;
    this.tvListen = tvListen;
    this.tvOption = tvOption;
    this.tvTeacher = tvTeacher;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyListenItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets default layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyListenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a parent only supplies layout params. Attaching
    // happens through the addView below, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_listen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyListenItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before every lookup, so on a break it names the first missing view. For example, a
    // missing tv_course leaves id at R.id.tv_course after ll_header and tv_buy have passed.
    missingId: {
      // The root is not looked up: if it is not a FrameLayout, this cast throws ClassCastException
      // before any child is checked.
      FrameLayout frameLayout = (FrameLayout) rootView;

      // Ids here are snake_case (ll_header) while fields are camelCase (llHeader), so a renamed id
      // in item_my_listen must be changed in the matching step.
      id = R.id.ll_header;
      LinearLayout llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_course;
      TextView tvCourse = rootView.findViewById(id);
      if (tvCourse == null) {
        break missingId;
      }

      id = R.id.tv_listen;
      TextView tvListen = rootView.findViewById(id);
      if (tvListen == null) {
        break missingId;
      }

      id = R.id.tv_option;
      TextView tvOption = rootView.findViewById(id);
      if (tvOption == null) {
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

      return new MyListenItemBinding((FrameLayout) rootView, frameLayout, llHeader, tvBuy, tvCourse,
          tvListen, tvOption, tvTeacher, tvTime);
    }
    // Turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
