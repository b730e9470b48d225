/*
 * Holds typed references for a question group row with three head images and four text views. bind
 * finds seven children by id in a fixed order and throws with the resource name of the first
 * missing id. inflate creates the view detached and always goes through bind, so an instance never
 * holds a null reference.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class ItemQuestionGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvAnswerBtn;

  @NonNull
  public final ImageView ivHeadOne;

  @NonNull
  public final ImageView ivHeadThree;

  @NonNull
  public final ImageView ivHeadTwo;

  @NonNull
  public final TextView joinNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSketch;

  /**
   * Parameters follow the lookup order, with the third head image before the second. The call in
   * bind must keep that order, or the two images swap.
   */
  private ItemQuestionGroupBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView tvAnswerBtn,
      @NonNull ImageView ivHeadOne, @NonNull ImageView ivHeadThree, @NonNull ImageView ivHeadTwo,
      @NonNull TextView joinNum, @NonNull TextView tvName, @NonNull TextView tvSketch) {
    this.rootLayout = rootLayout;
    this.tvAnswerBtn = tvAnswerBtn;
    this.ivHeadOne = ivHeadOne;
    this.ivHeadThree = ivHeadThree;
    this.ivHeadTwo = ivHeadTwo;
    this.joinNum = joinNum;
    this.tvName = tvName;
    this.tvSketch = tvSketch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemQuestionGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards, so a true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.item_question_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.answer_btn;
      TextView tvAnswerBtn = rootView.findViewById(id);
      if (tvAnswerBtn == null) {
        break missingId;
      }

      id = R.id.head_one;
      ImageView ivHeadOne = rootView.findViewById(id);
      if (ivHeadOne == null) {
        break missingId;
      }

      // head_three is looked up before head_two, so when both are missing the error names
      // head_three.
      id = R.id.head_three;
      ImageView ivHeadThree = rootView.findViewById(id);
      if (ivHeadThree == null) {
        break missingId;
      }

      id = R.id.head_two;
      ImageView ivHeadTwo = rootView.findViewById(id);
      if (ivHeadTwo == null) {
        break missingId;
      }

      id = R.id.join_num;
      TextView joinNum = rootView.findViewById(id);
      if (joinNum == null) {
        break missingId;
      }

      // The ids here are name and sketch; the tv prefix belongs only to the field names.
      id = R.id.name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.sketch;
      TextView tvSketch = rootView.findViewById(id);
      if (tvSketch == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // throws ClassCastException rather than the missing-view error.
      return new ItemQuestionGroupBinding((ConstraintLayout) rootView, tvAnswerBtn, ivHeadOne,
          ivHeadThree, ivHeadTwo, joinNum, tvName, tvSketch);
    }
    // id holds the lookup that returned null, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
