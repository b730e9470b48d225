/*
 * View binding for the question writing layout, whose root is a nested scroll view holding a rich
 * text view, two linear layouts and three text views. inflate always inflates detached, attaches
 * the root only on request, then hands it to bind. bind finds each required child by id and either
 * builds the binding or throws, naming the first id it could not find.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.zenlazo.yixiaoerguo.R;

public final class FragmentQuestionWritingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FlexibleRichTextView richTextView;

  @NonNull
  public final LinearLayout wrapperLayout;

  @NonNull
  public final LinearLayout questionWriteLay;

  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final TextView tvCan;

  @NonNull
  public final TextView tvCheckQues;

  @NonNull
  public final TextView tvCheckQuesDes;

  private FragmentQuestionWritingBinding(@NonNull NestedScrollView rootView,
      @NonNull FlexibleRichTextView richTextView, @NonNull LinearLayout wrapperLayout,
      @NonNull LinearLayout questionWriteLay, @NonNull NestedScrollView contentScroll,
      @NonNull TextView tvCan, @NonNull TextView tvCheckQues, @NonNull TextView tvCheckQuesDes) {
    this.rootView = rootView;
    this.richTextView = richTextView;
    this.wrapperLayout = wrapperLayout;
    this.questionWriteLay = questionWriteLay;
    this.contentScroll = contentScroll;
    this.tvCan = tvCan;
    this.tvCheckQues = tvCheckQues;
    this.tvCheckQuesDes = tvCheckQuesDes;
  }

  /**
   * The returned root is the same object that contentScroll refers to.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionWritingBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionWritingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off and adding the view afterwards means bind works on this layout's
    // own root, not on the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_question_writing, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionWritingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    // Any break out of this labeled block skips the return and falls through to the exception,
    // with id holding the lookup that failed.
    missingId: {
      id = R.id.rtv_ques;
      FlexibleRichTextView richTextView = rootView.findViewById(id);
      if (richTextView == null) {
        break missingId;
      }

      id = R.id.rvWriteContentLay;
      LinearLayout wrapperLayout = rootView.findViewById(id);
      if (wrapperLayout == null) {
        break missingId;
      }

      id = R.id.question_write_lay;
      LinearLayout questionWriteLay = rootView.findViewById(id);
      if (questionWriteLay == null) {
        break missingId;
      }

      // contentScroll is the root itself, so it needs no lookup or null check; rootView must be a
      // NestedScrollView or this cast throws ClassCastException.
      NestedScrollView contentScroll = (NestedScrollView) rootView;

      id = R.id.tv_can;
      TextView tvCan = rootView.findViewById(id);
      if (tvCan == null) {
        break missingId;
      }

      id = R.id.tvCheckQues;
      TextView tvCheckQues = rootView.findViewById(id);
      if (tvCheckQues == null) {
        break missingId;
      }

      id = R.id.tv_check_ques_des;
      TextView tvCheckQuesDes = rootView.findViewById(id);
      if (tvCheckQuesDes == null) {
        break missingId;
      }

      return new FragmentQuestionWritingBinding((NestedScrollView) rootView, richTextView,
          wrapperLayout, questionWriteLay, contentScroll, tvCan, tvCheckQues, tvCheckQuesDes);
    }
    // The numeric id is turned into its resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
