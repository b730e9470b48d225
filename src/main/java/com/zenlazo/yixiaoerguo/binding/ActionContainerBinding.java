/*
 * View binding for action_container, whose only exposed view is its root LinearLayout. Both
 * inflate overloads route through bind, which checks the root for null and wraps it.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zenlazo.yixiaoerguo.R;

/**
 * Holds the views of action_container.
 */
public final class ActionContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActionContainerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false, so the parent only supplies layout params.
    // The root is then added by hand only when asked, which means attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.action_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionContainerBinding bind(@NonNull View rootView) {
    // Java callers can still pass null despite the annotation, so it is checked here. A root that
    // is not a LinearLayout fails the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ActionContainerBinding((LinearLayout) rootView);
  }
}
