/*
 * Gives typed access to the option row of the question layout, whose root is the app's own
 * MyLinearLayout. inflate creates the view and bind resolves the flag image, the option container
 * and two text views, failing on the first missing ID. getRoot returns the root as MyLinearLayout,
 * so callers can use that class's own members without a cast.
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
import com.zenlazo.yixiaoerguo.question.widget.MyLinearLayout;

public final class ItemQuestionTypeBinding implements ViewBinding {
  @NonNull
  private final MyLinearLayout rootView;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final LinearLayout llContainerOptions;

  @NonNull
  public final TextView tvOption;

  @NonNull
  public final TextView tvTime;

  /**
   * Stores the references unchecked; bind has already confirmed that each one is non-null.
   */
  private ItemQuestionTypeBinding(@NonNull MyLinearLayout rootView, @NonNull ImageView ivFlag,
      @NonNull LinearLayout llContainerOptions, @NonNull TextView tvOption,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivFlag = ivFlag;
    this.llContainerOptions = llContainerOptions;
    this.tvOption = tvOption;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public MyLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller attaches the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching is done below so bind receives the item
    // root.
    View root = inflater.inflate(R.layout.item_question_type_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionTypeBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still set to the missing view's ID.
    missingId: {
      id = R.id.iv_flag;
      ImageView ivFlag = (ImageView) rootView.findViewById(id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.ll_container_options;
      LinearLayout llContainerOptions = (LinearLayout) rootView.findViewById(id);
      if (llContainerOptions == null) {
        break missingId;
      }

      id = R.id.tv_option;
      TextView tvOption = (TextView) rootView.findViewById(id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be MyLinearLayout; a plain LinearLayout
      // root would throw ClassCastException here.
      return new ItemQuestionTypeBinding((MyLinearLayout) rootView, ivFlag, llContainerOptions,
          tvOption, tvTime);
    }
    // Reached only after a break; the message names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
