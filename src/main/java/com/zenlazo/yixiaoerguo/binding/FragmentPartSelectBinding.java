/*
 * Inflates the part-select layout and keeps typed references to its views, so callers reach the
 * rich title, the three linear layouts and the options list without repeated lookups. Both inflate
 * overloads inflate the layout unattached and pass its root to bind. bind looks up each child by
 * id in a fixed order and builds the instance only when all five are found. The root has to be a
 * NestedScrollView, and it is held twice: privately for getRoot and publicly as scrollView.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.zenlazo.yixiaoerguo.R;

public final class FragmentPartSelectBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FlexibleRichTextView richTextView;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout partLayout;

  @NonNull
  public final RecyclerView recycleOptions;

  /**
   * The same object as the root view; bind takes it by casting the root, not by an id lookup, so
   * it cannot be reported missing.
   */
  @NonNull
  public final NestedScrollView scrollView;

  private FragmentPartSelectBinding(@NonNull NestedScrollView rootView,
      @NonNull FlexibleRichTextView richTextView, @NonNull LinearLayout topLayout,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout partLayout,
      @NonNull RecyclerView recycleOptions, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.richTextView = richTextView;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.partLayout = partLayout;
    this.recycleOptions = recycleOptions;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here matters even when attaching: with true, LayoutInflater.inflate returns
    // the parent rather than the new view, and bind needs the layout's own root; the parent still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_part_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartSelectBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first view that was not found.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are absent;
      // rich_title is checked first and recycle_options last.
      id = R.id.rich_title;
      FlexibleRichTextView richTextView = (FlexibleRichTextView) rootView.findViewById(id);
      if (richTextView == null) {
        break missingId;
      }

      id = R.id.top_lay;
      LinearLayout topLayout = (LinearLayout) rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.bottom_lay;
      LinearLayout bottomLayout = (LinearLayout) rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.part_lay;
      LinearLayout partLayout = (LinearLayout) rootView.findViewById(id);
      if (partLayout == null) {
        break missingId;
      }

      id = R.id.recycle_options;
      RecyclerView recycleOptions = (RecyclerView) rootView.findViewById(id);
      if (recycleOptions == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView fails on this cast with ClassCastException, not with
      // the missing-view exception below.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      return new FragmentPartSelectBinding((NestedScrollView) rootView, richTextView, topLayout,
          bottomLayout, partLayout, recycleOptions, scrollView);
    }
    // id still holds the last id tried, the one whose lookup returned null, so getResourceName
    // gives that view's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
