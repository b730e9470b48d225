/*
 * View binding for view_hint_try_listen: a LinearLayout root holding a RecyclerView and two plain
 * views kept as reserveButton and closeButton. inflate creates the layout and passes it to bind.
 * bind finds the three children in a fixed order and fails on the first one that is absent.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.zenlazo.yixiaoerguo.R;

/**
 * Holds the views of view_hint_try_listen.
 */
public final class ViewHintTryListenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcTryListen;

  /**
   * Bound to R.id.btn_try_listen and typed as a plain View, so any widget with that id is
   * accepted.
   */
  @NonNull
  public final View reserveButton;

  /**
   * Bound to R.id.iv_close and also kept as a plain View.
   */
  @NonNull
  public final View closeButton;

  private ViewHintTryListenBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcTryListen, @NonNull View reserveButton, @NonNull View closeButton) {
    this.rootView = rootView;
    this.rcTryListen = rcTryListen;
    this.reserveButton = reserveButton;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHintTryListenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHintTryListenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_hint_try_listen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHintTryListenBinding bind(@NonNull View rootView) {
    // The checks run in the order rc_try_listen, btn_try_listen, iv_close, and id keeps the last
    // one tried. For example, if rc_try_listen is found but btn_try_listen is not, id is
    // R.id.btn_try_listen, iv_close is never looked up, and the message names btn_try_listen.
    int id;
    missingId: {
      id = R.id.rc_try_listen;
      RecyclerView rcTryListen = (RecyclerView) rootView.findViewById(id);
      if (rcTryListen == null) {
        break missingId;
      }

      id = R.id.btn_try_listen;
      View reserveButton = rootView.findViewById(id);
      if (reserveButton == null) {
        break missingId;
      }

      id = R.id.iv_close;
      View closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      return new ViewHintTryListenBinding((LinearLayout) rootView, rcTryListen, reserveButton, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
