/*
 * Wraps the item_ans_ques_lable_filter layout, which has a ConstraintLayout root and one required
 * TextView. inflate creates the view without attaching it, adds it to the parent if asked, and
 * hands it to bind. bind looks up the text view by id and throws if it is absent.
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

public final class ItemAnsQuesLableFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView questionLabel;

  private ItemAnsQuesLableFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView questionLabel) {
    this.rootView = rootView;
    this.questionLabel = questionLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnsQuesLableFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnsQuesLableFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns the item view itself; the manual addView below
    // does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ans_ques_lable_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnsQuesLableFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The layout id is tvQuestionLabel while the field is named questionLabel; renaming the id
      // in the layout breaks this lookup.
      id = R.id.tvQuestionLabel;
      TextView questionLabel = rootView.findViewById(id);
      if (questionLabel == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout.
      return new ItemAnsQuesLableFilterBinding((ConstraintLayout) rootView, questionLabel);
    }
    // id still holds the lookup that failed, and getResourceName turns that number into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
