/*
 * Holds the ConstraintLayout root of my_certificate and no child views; inflate routes through
 * bind, which throws NullPointerException for a null view and ClassCastException for a root of
 * another type.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zenlazo.yixiaoerguo.R;

/**
 * Holds the views of my_certificate.
 */
public final class MyCertificateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private MyCertificateBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attachment happens through addView when
    // attachToParent is set, which needs a non-null parent.
    View root = inflater.inflate(R.layout.my_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCertificateBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new MyCertificateBinding((ConstraintLayout) rootView);
  }
}
