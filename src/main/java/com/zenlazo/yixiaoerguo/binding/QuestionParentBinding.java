/*
 * Holds typed references for the fragment_question_parent layout: two rich text views for the
 * question and its answer, three answer images, scroll and sliding-bottom containers, title and
 * count texts, an options row, and a view pager. bind looks up each view in a fixed order using a
 * labeled block and records the id being searched. If a view is missing, that id is named in the
 * thrown NullPointerException. contentLayout is not looked up at all, because it is the root
 * RelativeLayout itself.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.question.widget.SlideBottomLayout;

public final class QuestionParentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FlexibleRichTextView frAsk;

  @NonNull
  public final FlexibleRichTextView answerText;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final ImageView middleImage;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SlideBottomLayout slideBottomLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final ViewPager pager;

  /**
   * Reached only from bind once every lookup succeeded, so each non-null field annotation holds.
   */
  private QuestionParentBinding(@NonNull RelativeLayout root,
      @NonNull FlexibleRichTextView frAsk, @NonNull FlexibleRichTextView answerText,
      @NonNull ImageView topImage, @NonNull ImageView middleImage, @NonNull ImageView bottomImage,
      @NonNull RelativeLayout contentLayout, @NonNull NestedScrollView scrollView,
      @NonNull SlideBottomLayout slideBottomLayout, @NonNull TextView titleText,
      @NonNull TextView tvCount, @NonNull LinearLayout optionsLayout,
      @NonNull ViewPager pager) {
    this.root = root;
    this.frAsk = frAsk;
    this.answerText = answerText;
    this.topImage = topImage;
    this.middleImage = middleImage;
    this.bottomImage = bottomImage;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.slideBottomLayout = slideBottomLayout;
    this.titleText = titleText;
    this.tvCount = tvCount;
    this.optionsLayout = optionsLayout;
    this.pager = pager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static QuestionParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root by hand, so bind gets the layout root; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_question_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionParentBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a break from any failed lookup jumps to the error path, with id holding the
    // id of the view that was missing.
    missingId: {
      id = R.id.fr_ask;
      FlexibleRichTextView frAsk = rootView.findViewById(R.id.fr_ask);
      if (frAsk == null) {
        break missingId;
      }

      id = R.id.fr_answer;
      FlexibleRichTextView answerText = rootView.findViewById(R.id.fr_answer);
      if (answerText == null) {
        break missingId;
      }

      id = R.id.iv_answer_top;
      ImageView topImage = rootView.findViewById(R.id.iv_answer_top);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.iv_answer_middle;
      ImageView middleImage = rootView.findViewById(R.id.iv_answer_middle);
      if (middleImage == null) {
        break missingId;
      }

      id = R.id.iv_answer_bottom;
      ImageView bottomImage = rootView.findViewById(R.id.iv_answer_bottom);
      if (bottomImage == null) {
        break missingId;
      }

      // Reuses the root through a cast, so contentLayout and getRoot() return the same view and no
      // id check is made for it.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      // This id comes from com.necer.R rather than the app's R class; the layout must contain a
      // NestedScrollView with that id.
      id = com.necer.R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(com.necer.R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.slideBottomLayout;
      SlideBottomLayout slideBottomLayout = rootView.findViewById(R.id.slideBottomLayout);
      if (slideBottomLayout == null) {
        break missingId;
      }

      // The title view is looked up by this literal numeric id, and the same literal is stored in
      // id so a failure message can name it.
      id = 2131300112;
      TextView titleText = rootView.findViewById(2131300112);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(R.id.tv_count);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.ll_button_content;
      LinearLayout optionsLayout = rootView.findViewById(R.id.ll_button_content);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager pager = rootView.findViewById(R.id.view_pager);
      if (pager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new QuestionParentBinding((RelativeLayout) rootView, frAsk, answerText, topImage,
          middleImage, bottomImage, contentLayout, scrollView, slideBottomLayout, titleText,
          tvCount, optionsLayout, pager);
    }
    // Reached only through a break; getResourceName resolves the last recorded id for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
