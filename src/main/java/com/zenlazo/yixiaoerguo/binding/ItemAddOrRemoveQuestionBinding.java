/*
 * Gives typed access to the two text views of item_addorremove_question under a ConstraintLayout
 * root. inflate inflates detached, adds the root to the parent when asked, and hands the root to
 * bind. bind looks up both ids and throws a NullPointerException naming the first one missing.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class ItemAddOrRemoveQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView wrongBtnDesText;

  @NonNull
  public final TextView wrongQuestionBtn;

  private ItemAddOrRemoveQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView wrongBtnDesText, @NonNull TextView wrongQuestionBtn) {
    this.rootView = rootView;
    this.wrongBtnDesText = wrongBtnDesText;
    this.wrongQuestionBtn = wrongQuestionBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddOrRemoveQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view, so whoever calls it must attach getRoot() themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddOrRemoveQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the item root itself. Attaching happens below
    // with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_addorremove_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddOrRemoveQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and reports whichever id is held in id at
    // that moment.
    missingId: {
      id = R.id.wrong_btn_des;
      TextView wrongBtnDesText = (TextView) rootView.findViewById(id);
      if (wrongBtnDesText == null) {
        break missingId;
      }

      id = R.id.wrong_question_btn;
      TextView wrongQuestionBtn = (TextView) rootView.findViewById(id);
      if (wrongQuestionBtn == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root, otherwise this cast throws ClassCastException.
      return new ItemAddOrRemoveQuestionBinding((ConstraintLayout) rootView, wrongBtnDesText,
          wrongQuestionBtn);
    }
    // For example, if only wrong_question_btn is absent, the message names that id, because
    // wrong_btn_des was found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
