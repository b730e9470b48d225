/*
 * Binds the register layout, keeping the get-code button, the phone input, the select image button
 * and the agreement text as typed fields under a RelativeLayout root. inflate creates
 * activity_register and passes its root to bind, and bind also works on an existing tree. Lookups
 * run in the order the fields are declared, and the first missing view stops binding with an
 * exception that names its id.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class RegisterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button getCodeButton;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageButton ibSelect;

  @NonNull
  public final TextView agreementText;

  private RegisterBinding(@NonNull RelativeLayout rootView, @NonNull Button getCodeButton,
      @NonNull EditText etPhone, @NonNull ImageButton ibSelect,
      @NonNull TextView agreementText) {
    this.rootView = rootView;
    this.getCodeButton = getCodeButton;
    this.etPhone = etPhone;
    this.ibSelect = ibSelect;
    this.agreementText = agreementText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the overload without a parent: the root is neither attached nor sized against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached by hand afterwards. With attachToParent true,
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterBinding bind(@NonNull View rootView) {
    // A lookup that finds no view leaves the block with its id for the error below
    int id;
    missingId: {
      // id is set before each lookup. For example, if tv_agreement is absent, the block breaks
      // with id equal to R.id.tv_agreement, after the first three views were already found.
      id = R.id.btn_get_code;
      Button getCodeButton = rootView.findViewById(id);
      if (getCodeButton == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ib_select;
      ImageButton ibSelect = rootView.findViewById(id);
      if (ibSelect == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView agreementText = rootView.findViewById(id);
      if (agreementText == null) {
        break missingId;
      }

      // This is reached only when all four views exist, and the root must be a RelativeLayout for
      // this cast.
      return new RegisterBinding((RelativeLayout) rootView, getCodeButton, etPhone, ibSelect,
          agreementText);
    }
    // The id left by the break is turned into its resource name, so the message names the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
