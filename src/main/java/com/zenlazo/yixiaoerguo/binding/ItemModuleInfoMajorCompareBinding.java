/*
 * Wraps the item_module_info_major_compare layout, a LinearLayout with four plain Views, a
 * SwipeHorizontalScrollView and a TextView. inflate creates the view and optionally attaches it,
 * and bind looks up six ids in a fixed order, stopping at the first missing one. The exception
 * message carries that id's resource name.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_widget.swipe_view.SwipeHorizontalScrollView;

public final class ItemModuleInfoMajorCompareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final View hideView;

  @NonNull
  public final View rightLine;

  @NonNull
  public final SwipeHorizontalScrollView swipeScrollView;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvCompareTitle;

  private ItemModuleInfoMajorCompareBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomLine, @NonNull View hideView, @NonNull View rightLine,
      @NonNull SwipeHorizontalScrollView swipeScrollView, @NonNull View topLine,
      @NonNull TextView tvCompareTitle) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.hideView = hideView;
    this.rightLine = rightLine;
    this.swipeScrollView = swipeScrollView;
    this.topLine = topLine;
    this.tvCompareTitle = tvCompareTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModuleInfoMajorCompareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModuleInfoMajorCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the item view, not the parent, goes to bind; attaching is done by hand
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_module_info_major_compare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModuleInfoMajorCompareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Several ids differ from the field names: bottomLineTitle becomes bottomLine,
      // rightLineTitle becomes rightLine, topLineTitle becomes topLine and swipeHorizontalView
      // becomes swipeScrollView.
      id = R.id.bottomLineTitle;
      // These line views are typed as plain View, so the layout may use any View subclass for
      // them.
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.hideView;
      View hideView = rootView.findViewById(id);
      if (hideView == null) {
        break missingId;
      }

      id = R.id.rightLineTitle;
      View rightLine = rootView.findViewById(id);
      if (rightLine == null) {
        break missingId;
      }

      id = R.id.swipeHorizontalView;
      // findViewById's generic return is assigned to SwipeHorizontalScrollView, so a view of
      // another type under this id fails with ClassCastException, not with the missing-view
      // message.
      SwipeHorizontalScrollView swipeScrollView = rootView.findViewById(id);
      if (swipeScrollView == null) {
        break missingId;
      }

      id = R.id.topLineTitle;
      View topLine = rootView.findViewById(id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tvCompareTitle;
      TextView tvCompareTitle = rootView.findViewById(id);
      if (tvCompareTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new ItemModuleInfoMajorCompareBinding((LinearLayout) rootView, bottomLine, hideView,
          rightLine, swipeScrollView, topLine, tvCompareTitle);
    }
    // id holds the last lookup tried; for example, if hideView is absent, the loop stops there and
    // the message names hideView, even when later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
