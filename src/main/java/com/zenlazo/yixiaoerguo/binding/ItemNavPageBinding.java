/*
 * Wraps the item_nav_page layout: a FrameLayout root that holds a GridViewPager from the
 * gridviewpager_recycleview library. bind looks up only the pager by id, and frameLayout is the
 * root itself, so the binding holds three references to two views.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.mtjsoft.www.gridviewpager_recycleview.GridViewPager;

import com.zenlazo.yixiaoerguo.R;

public final class ItemNavPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GridViewPager gridViewPager;

  @NonNull
  public final FrameLayout frameLayout;

  private ItemNavPageBinding(@NonNull FrameLayout rootView, @NonNull GridViewPager gridViewPager,
      @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.gridViewPager = gridViewPager;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNavPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNavPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only the layout parameters; adding the view to it happens after
    // inflation and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_nav_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNavPageBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.gridViewPager;
      // A missing pager is the only lookup that can end in the NullPointerException below; a root
      // that is not a FrameLayout throws ClassCastException instead.
      GridViewPager gridViewPager = rootView.findViewById(id);
      if (gridViewPager == null) {
        break missingId;
      }

      FrameLayout frameLayout = (FrameLayout) rootView;

      return new ItemNavPageBinding((FrameLayout) rootView, gridViewPager, frameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
