/*
 * Wraps the loading dialog's layout. inflate builds the view tree, optionally adds it to a parent
 * and passes the root to bind, which looks up the single required text view and builds the holder.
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

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loadingMsg;

  @NonNull
  public final LinearLayout container;

  /**
   * Private, so instances come only from bind, after the required view has been found.
   */
  private DialogLoadingBinding(@NonNull LinearLayout rootView, @NonNull TextView loadingMsg,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.loadingMsg = loadingMsg;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the layout root rather than the parent. A
    // true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup, so breaking out leaves it naming the view that was not found,
    // for the exception message.
    missingId: {
      id = R.id.loadingMsg;
      TextView loadingMsg = rootView.findViewById(id);
      if (loadingMsg == null) {
        break missingId;
      }

      // container is the root view itself, not a separate child.
      LinearLayout container = (LinearLayout) rootView;

      return new DialogLoadingBinding((LinearLayout) rootView, loadingMsg, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
