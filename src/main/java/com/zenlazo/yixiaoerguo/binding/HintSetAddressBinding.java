/*
 * Binds the view_hint_set_address layout, whose only looked-up child is the btn_set button under a
 * LinearLayout root. inflate creates the view without attaching it, optionally adds it to the
 * parent, then calls bind, which throws NullPointerException naming btn_set if it is absent.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class HintSetAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSet;

  private HintSetAddressBinding(@NonNull LinearLayout rootView, @NonNull Button btnSet) {
    this.rootView = rootView;
    this.btnSet = btnSet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HintSetAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HintSetAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned rather than the parent because attaching happens separately,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_hint_set_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HintSetAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child; if it is missing, control skips the constructor and reaches the
      // throw.
      id = R.id.btn_set;
      Button btnSet = (Button) rootView.findViewById(id);
      if (btnSet == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new HintSetAddressBinding((LinearLayout) rootView, btnSet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
