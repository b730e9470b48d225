/*
 * Holds typed references to the views of the fragment_question_sort layout, so callers skip
 * repeated view lookups. Callers use an inflate method or bind. Inflate builds the view tree and
 * hands its root to bind. Bind looks up each required child by id and either returns a binding
 * holding all of them or throws. Every field is final and set once in the private constructor, so
 * one binding always describes one view tree.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.necer.R;
import com.zenlazo.yixiaoerguo.question.widget.SlideBottomLayout;

public final class FragmentQuestionSortBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same RelativeLayout as the private root, because bind casts the root view itself
   * instead of looking up a child.
   */
  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final FlexibleRichTextView richTextView;

  /**
   * Looked up with an id from the imported com.necer R class rather than the app's R, so the view
   * must carry that id or bind throws.
   */
  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final SlideBottomLayout slideLayout;

  @NonNull
  public final TextView firstTitleText;

  @NonNull
  public final TextView secondTitleText;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final ImageView middleImage;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final ViewPager viewPagerSort;

  private FragmentQuestionSortBinding(@NonNull RelativeLayout rootView,
      @NonNull FlexibleRichTextView richTextView, @NonNull ImageView topImage,
      @NonNull ImageView middleImage, @NonNull ImageView bottomImage,
      @NonNull RelativeLayout headerLayout, @NonNull NestedScrollView scrollContainer,
      @NonNull SlideBottomLayout slideLayout, @NonNull TextView firstTitleText,
      @NonNull TextView secondTitleText, @NonNull ViewPager viewPagerSort) {
    this.rootView = rootView;
    this.richTextView = richTextView;
    this.topImage = topImage;
    this.middleImage = middleImage;
    this.bottomImage = bottomImage;
    this.headerLayout = headerLayout;
    this.scrollContainer = scrollContainer;
    this.slideLayout = slideLayout;
    this.firstTitleText = firstTitleText;
    this.secondTitleText = secondTitleText;
    this.viewPagerSort = viewPagerSort;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root, which bind
    // casts. When the parent is attached, inflate returns the parent instead. Attaching happens
    // separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(com.zenlazo.yixiaoerguo.R.layout.fragment_question_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionSortBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, with id
    // still holding the id that was not found.
    missingId: {
      id = com.zenlazo.yixiaoerguo.R.id.riv_question_content;
      FlexibleRichTextView richTextView = rootView.findViewById(com.zenlazo.yixiaoerguo.R.id.riv_question_content);
      if (richTextView == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.top_image;
      ImageView topImage = rootView.findViewById(com.zenlazo.yixiaoerguo.R.id.top_image);
      if (topImage == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.middle_image;
      ImageView middleImage = rootView.findViewById(com.zenlazo.yixiaoerguo.R.id.middle_image);
      if (middleImage == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.bottom_image;
      ImageView bottomImage = rootView.findViewById(com.zenlazo.yixiaoerguo.R.id.bottom_image);
      if (bottomImage == null) {
        break missingId;
      }

      // No lookup here: the header layout is the root view cast directly, so it cannot be reported
      // missing.
      RelativeLayout headerLayout = (RelativeLayout) rootView;

      id = R.id.scrollView;
      NestedScrollView scrollContainer = rootView.findViewById(R.id.scrollView);
      if (scrollContainer == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.slide_layout;
      SlideBottomLayout slideLayout = rootView.findViewById(com.zenlazo.yixiaoerguo.R.id.slide_layout);
      if (slideLayout == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.tv_sort_first_title;
      TextView firstTitleText = rootView.findViewById(com.zenlazo.yixiaoerguo.R.id.tv_sort_first_title);
      if (firstTitleText == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.tv_sort_second_title;
      TextView secondTitleText = rootView.findViewById(com.zenlazo.yixiaoerguo.R.id.tv_sort_second_title);
      if (secondTitleText == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.view_pager_sort;
      ViewPager viewPagerSort = rootView.findViewById(com.zenlazo.yixiaoerguo.R.id.view_pager_sort);
      if (viewPagerSort == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root is cast to RelativeLayout, so a root
      // of another type throws ClassCastException.
      return new FragmentQuestionSortBinding((RelativeLayout) rootView, richTextView, topImage,
          middleImage, bottomImage, headerLayout, scrollContainer, slideLayout,
          firstTitleText, secondTitleText, viewPagerSort);
    }
    // Turns the failing id into a package:type/entry name. For example, if top_image is absent, id
    // still holds that id and the message ends in id/top_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
