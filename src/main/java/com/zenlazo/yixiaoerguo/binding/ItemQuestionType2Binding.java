/*
 * Wraps the item_question_type_2 layout, rooted in the project's MyLinearLayout, as a view binding
 * with five child views: a FlexibleRichTextView for content, a flag image and three text views.
 * bind resolves them by id in a fixed order and throws an exception naming the first one it cannot
 * find. inflate only creates the layout and delegates to bind.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.question.widget.MyLinearLayout;

public final class ItemQuestionType2Binding implements ViewBinding {
  @NonNull
  private final MyLinearLayout rootView;

  /**
   * A FlexibleRichTextView from the com.daquexian library, so content_text in the layout must be
   * that widget type.
   */
  @NonNull
  public final FlexibleRichTextView contentText;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final TextView tvCan;

  /**
   * Looked up under tvExtraText, an id that other item layouts here also use. Lookups are confined
   * to this root's subtree, so the shared name does not clash.
   */
  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView tvTime;

  private ItemQuestionType2Binding(@NonNull MyLinearLayout rootView,
      @NonNull FlexibleRichTextView contentText, @NonNull ImageView ivFlag,
      @NonNull TextView tvCan, @NonNull TextView statusText, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.ivFlag = ivFlag;
    this.tvCan = tvCan;
    this.statusText = statusText;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public MyLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the item root. A parent, if given,
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.item_question_type_2, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionType2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so on a break it names the first view that was not found.
    missingId: {
      id = R.id.content_text;
      FlexibleRichTextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.iv_flag;
      ImageView ivFlag = rootView.findViewById(id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.tv_can;
      TextView tvCan = rootView.findViewById(id);
      if (tvCan == null) {
        break missingId;
      }

      id = R.id.tvExtraText;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to MyLinearLayout only after all five lookups pass. Any other root type
      // throws ClassCastException here.
      return new ItemQuestionType2Binding((MyLinearLayout) rootView, contentText, ivFlag,
          tvCan, statusText, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
