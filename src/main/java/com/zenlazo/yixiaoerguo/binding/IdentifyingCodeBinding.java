/*
 * Holds the views of the layout_identifying_code layout: a RelativeLayout root, a LinearLayout and
 * a PwdEditText inside it. inflate inflates the layout detached, attaches it to the parent when
 * asked, and then calls bind. bind resolves both children by id and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.widget.verification_code.PwdEditText;

public final class IdentifyingCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout passwordContainer;

  @NonNull
  public final PwdEditText passwordInput;

  private IdentifyingCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout passwordContainer, @NonNull PwdEditText passwordInput) {
    this.rootView = rootView;
    this.passwordContainer = passwordContainer;
    this.passwordInput = passwordInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdentifyingCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdentifyingCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the return value the layout root, which bind
    // requires; attaching follows manually, and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_identifying_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdentifyingCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the missing view for the message
    // after the block.
    missingId: {
      id = R.id.container_et;
      LinearLayout passwordContainer = (LinearLayout) rootView.findViewById(id);
      if (passwordContainer == null) {
        break missingId;
      }

      id = R.id.et;
      // The view found under this id must be a PwdEditText; a different widget type fails here
      // with a ClassCastException, not a missing-view error.
      PwdEditText passwordInput = (PwdEditText) rootView.findViewById(id);
      if (passwordInput == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new IdentifyingCodeBinding((RelativeLayout) rootView, passwordContainer,
          passwordInput);
    }
    // getResourceName gives the readable package:type/name form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
