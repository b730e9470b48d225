/*
 * Binds the view_hint_activate layout, exposing a button, a close image, two text views and the
 * root LinearLayout under two names. bind searches for four views by id in a fixed order and
 * throws on the first one that is absent, naming it. Two of the ids come from the
 * com.bokecc.livemodule.R class rather than the app's own R, but all searches run inside the same
 * root. Inflation never attaches directly; attaching is a separate addView step.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class HintActivateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvValue;

  private HintActivateBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull ImageView ivClose, @NonNull LinearLayout llContainer, @NonNull TextView tvFirst,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.ivClose = ivClose;
    this.llContainer = llContainer;
    this.tvFirst = tvFirst;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HintActivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HintActivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_hint_activate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HintActivateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is btn_ok, iv_close, tv_first, tv_value; the error names the first missing
      // one.
      id = R.id.btn_ok;
      Button btnOk = (Button) rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      // This id is taken from another module's R class; findViewById still searches only within
      // rootView.
      id = com.bokecc.livemodule.R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // The root layout itself is exposed as the container.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = com.bokecc.livemodule.R.id.tv_first;
      TextView tvFirst = (TextView) rootView.findViewById(id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = (TextView) rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      // The root is passed twice, so getRoot() and llContainer return the same LinearLayout
      // object.
      return new HintActivateBinding((LinearLayout) rootView, btnOk, ivClose, llContainer, tvFirst,
          tvValue);
    }
    // id was set just before the failing lookup, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
