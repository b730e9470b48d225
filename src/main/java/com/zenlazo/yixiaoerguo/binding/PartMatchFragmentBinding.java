/*
 * Gives typed access to fragment_part_match. Its root is a NestedScrollView holding a
 * FlexboxLayout, a FlexibleRichTextView and two LinearLayouts. inflate inflates detached, adds the
 * root to the parent when asked, and calls bind. bind resolves four ids in order and throws a
 * NullPointerException naming the first one missing. The scroll view is the root itself, so it
 * needs no lookup and is exposed twice, through getRoot() and through scrollView.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.google.android.flexbox.FlexboxLayout;
import com.zenlazo.yixiaoerguo.R;

public final class PartMatchFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FlexboxLayout flexLayout;

  @NonNull
  public final FlexibleRichTextView richTextView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout partLayout;

  /**
   * The same object as rootView, because bind assigns it from the root.
   */
  @NonNull
  public final NestedScrollView scrollView;

  private PartMatchFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull FlexboxLayout flexLayout, @NonNull FlexibleRichTextView richTextView,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout partLayout,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.flexLayout = flexLayout;
    this.richTextView = richTextView;
    this.contentLayout = contentLayout;
    this.partLayout = partLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PartMatchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartMatchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the NestedScrollView root, not the parent, is what
    // gets bound.
    View root = inflater.inflate(R.layout.fragment_part_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartMatchFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out to the throw, and the constructor is reached only when all four
    // ids resolve.
    missingId: {
      id = R.id.flex_layout;
      FlexboxLayout flexLayout = (FlexboxLayout) rootView.findViewById(id);
      if (flexLayout == null) {
        break missingId;
      }

      id = R.id.richTextView;
      FlexibleRichTextView richTextView = (FlexibleRichTextView) rootView.findViewById(id);
      if (richTextView == null) {
        break missingId;
      }

      id = R.id.fl_content;
      LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.part_lay;
      LinearLayout partLayout = (LinearLayout) rootView.findViewById(id);
      if (partLayout == null) {
        break missingId;
      }

      // Taken from rootView without findViewById, so it can never trigger the missing-id
      // exception. A root that is not a NestedScrollView fails this cast instead.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      return new PartMatchFragmentBinding((NestedScrollView) rootView, flexLayout, richTextView,
          contentLayout, partLayout, scrollView);
    }
    // id still holds the lookup that failed, e.g. R.id.part_lay when only the fourth view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
