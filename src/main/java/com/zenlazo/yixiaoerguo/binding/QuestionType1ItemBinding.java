/*
 * Inflates a question item whose root is a MyLinearLayout and holds final references to its
 * rich-text view, flag image, options container, and option and time texts. inflate passes the new
 * tree to bind, which finds the five children by id in order. It reports the first absent one by
 * resource name; otherwise it casts the root and calls the private constructor.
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

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.question.widget.MyLinearLayout;

public final class QuestionType1ItemBinding implements ViewBinding {
  @NonNull
  private final MyLinearLayout rootView;

  @NonNull
  public final FlexibleRichTextView richText;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final LinearLayout llContainerOptions;

  @NonNull
  public final TextView tvOption;

  @NonNull
  public final TextView tvTime;

  private QuestionType1ItemBinding(@NonNull MyLinearLayout rootView,
      @NonNull FlexibleRichTextView richText, @NonNull ImageView ivFlag,
      @NonNull LinearLayout llContainerOptions, @NonNull TextView tvOption,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.richText = richText;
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
  public static QuestionType1ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the item is created detached with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionType1ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only provides layout params. Attaching happens through addView,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_question_type_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionType1ItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id tracks the lookup in progress, so after a break it identifies the missing view. For
    // example, a layout lacking iv_flag fails with R.id.iv_flag once rich_text has passed.
    missingId: {
      id = R.id.rich_text;
      FlexibleRichTextView richText = rootView.findViewById(id);
      if (richText == null) {
        break missingId;
      }

      id = R.id.iv_flag;
      ImageView ivFlag = rootView.findViewById(id);
      if (ivFlag == null) {
        break missingId;
      }

      // The field llContainerOptions reads the id ll_container_options, so the names differ.
      id = R.id.ll_container_options;
      LinearLayout llContainerOptions = rootView.findViewById(id);
      if (llContainerOptions == null) {
        break missingId;
      }

      id = R.id.tv_option;
      TextView tvOption = rootView.findViewById(id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a root that is not a MyLinearLayout throws
      // ClassCastException here, after all five children are found.
      return new QuestionType1ItemBinding((MyLinearLayout) rootView, richText, ivFlag,
          llContainerOptions, tvOption, tvTime);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
