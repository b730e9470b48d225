/*
 * View binding for the item_question_card layout, exposing a question card LinearLayout, a content
 * LinearLayout and an order TextView. inflate creates the tree and calls bind. bind finds
 * ll_question_card and tv_order by ID and throws a NullPointerException naming whichever is
 * absent.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class QuestionCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout questionCard;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView tvOrder;

  private QuestionCardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout questionCard,
      @NonNull LinearLayout content, @NonNull TextView tvOrder) {
    this.rootView = rootView;
    this.questionCard = questionCard;
    this.content = content;
    this.tvOrder = tvOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout's own root; attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_question_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both views are missing the exception names ll_question_card.
      id = R.id.ll_question_card;
      LinearLayout questionCard = (LinearLayout) rootView.findViewById(id);
      if (questionCard == null) {
        break missingId;
      }

      // content is the root itself, not a looked-up child, so content and getRoot() return the
      // same LinearLayout and need no null check.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.tv_order;
      TextView tvOrder = (TextView) rootView.findViewById(id);
      if (tvOrder == null) {
        break missingId;
      }

      return new QuestionCardBinding((LinearLayout) rootView, questionCard, content,
          tvOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
