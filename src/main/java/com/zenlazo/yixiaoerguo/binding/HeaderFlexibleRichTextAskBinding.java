/*
 * Gives typed access to the header_flexiblerichtext_ask layout, whose ConstraintLayout root holds
 * one FlexibleRichTextView. inflate builds the tree detached, adds it to the parent if asked, and
 * passes the root to bind. bind finds the rich text view by ID and returns the holder, or throws
 * an exception naming the ID if the view is absent.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.zenlazo.yixiaoerguo.R;

/**
 * {@link ViewBinding} 生成于 header_flexiblerichtext_ask.xml。
 */
public final class HeaderFlexibleRichTextAskBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexibleRichTextView flexibleRichText;

  private HeaderFlexibleRichTextAskBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexibleRichTextView flexibleRichText) {
    this.rootView = rootView;
    this.flexibleRichText = flexibleRichText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderFlexibleRichTextAskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderFlexibleRichTextAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root that bind expects.
    View root = inflater.inflate(R.layout.header_flexiblerichtext_ask, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderFlexibleRichTextAskBinding bind(@NonNull View rootView) {
    // 查找必需的视图，缺失时报告其 ID。
    int id;
    // A failed lookup breaks out of this block with id still set to the ID that was searched.
    missingId: {
      id = R.id.flexibleRichText;
      FlexibleRichTextView flexibleRichText = rootView.findViewById(id);
      if (flexibleRichText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or it throws a
      // ClassCastException.
      return new HeaderFlexibleRichTextAskBinding((ConstraintLayout) rootView, flexibleRichText);
    }
    // Turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
