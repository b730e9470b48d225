/*
 * Holds the address list screen: a RelativeLayout root, the new-address button and the
 * RecyclerView of addresses. inflate builds the layout detached, attaches it when asked and calls
 * bind, which resolves both children or throws with the missing id's name.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class MyAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNewAddress;

  @NonNull
  public final RecyclerView rcAddress;

  private MyAddressBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNewAddress,
      @NonNull RecyclerView rcAddress) {
    this.rootView = rootView;
    this.btnNewAddress = btnNewAddress;
    this.rcAddress = rcAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean no layout params from a parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_address, parent, false);
    // With attachToParent true, parent must not be null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is resolved first, so it is the one reported when both views are missing.
      id = R.id.btn_new_address;
      Button btnNewAddress = rootView.findViewById(id);
      if (btnNewAddress == null) {
        break missingId;
      }

      id = R.id.rc_address;
      RecyclerView rcAddress = rootView.findViewById(id);
      if (rcAddress == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException unless the layout's root is a
      // RelativeLayout.
      return new MyAddressBinding((RelativeLayout) rootView, btnNewAddress, rcAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
