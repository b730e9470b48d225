/*
 * Holds typed references to the my express layout: an ExpandableListView, a SmartRefreshLayout and
 * an included empty-state view. The included view is wrapped in its own EmptyExpressBinding. The
 * inflate overloads inflate without attaching, add the root to the parent if asked, and call bind.
 * bind looks up the three ids in order and throws on the first missing one, naming it by resource
 * name. The nested binding is built only after its view is found.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenlazo.yixiaoerguo.R;

public final class MyExpressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExpandableListView expendList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * This is a nested binding, not a View; its root is the view found under view_empty.
   */
  @NonNull
  public final EmptyExpressBinding viewEmpty;

  private MyExpressBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpandableListView expendList, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull EmptyExpressBinding viewEmpty) {
    this.rootView = rootView;
    this.expendList = expendList;
    this.refreshLayout = refreshLayout;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyExpressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_express, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyExpressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout id is expend_list while the field is expendList. The id must stay spelled as it
      // is in the layout.
      id = R.id.expend_list;
      ExpandableListView expendList = rootView.findViewById(R.id.expend_list);
      if (expendList == null) {
        break missingId;
      }

      // At this point id moves on, so a missing refresh layout is reported as refreshLayout rather
      // than expend_list.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.view_empty;
      View viewEmpty = rootView.findViewById(R.id.view_empty);
      if (viewEmpty == null) {
        break missingId;
      }
      // Runs only after view_empty is confirmed present, and wraps that view rather than the
      // screen root.
      EmptyExpressBinding binding_viewEmpty = EmptyExpressBinding.bind(viewEmpty);

      // The root must be a RelativeLayout or this cast fails.
      return new MyExpressBinding((RelativeLayout) rootView, expendList, refreshLayout,
          binding_viewEmpty);
    }
    // Reached only through a break, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
