/*
 * Holds typed references to the password-login layout's views: a login button, phone and password
 * fields each with its own FrameLayout container, an ImageButton with a LinearLayout, and three
 * text views for agreement, finding the password and privacy. inflate creates the RelativeLayout
 * root and bind resolves the ten views in declaration order. bind throws on the first missing id,
 * so a constructed binding never carries a null field.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class ActivityPwdLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final EditText etPhone;

  /**
   * Found by its own id, etPhoneContainer, not derived from etPhone; nothing here checks that it
   * actually contains that EditText.
   */
  @NonNull
  public final FrameLayout phoneContainer;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final FrameLayout passwordContainer;

  @NonNull
  public final ImageButton ibSelect;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TextView findPasswordText;

  @NonNull
  public final TextView privacyText;

  private ActivityPwdLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button loginButton,
      @NonNull EditText etPhone, @NonNull FrameLayout phoneContainer,
      @NonNull EditText etPwd, @NonNull FrameLayout passwordContainer,
      @NonNull ImageButton ibSelect, @NonNull LinearLayout llSelect,
      @NonNull TextView agreementText, @NonNull TextView findPasswordText,
      @NonNull TextView privacyText) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.etPhone = etPhone;
    this.phoneContainer = phoneContainer;
    this.etPwd = etPwd;
    this.passwordContainer = passwordContainer;
    this.ibSelect = ibSelect;
    this.llSelect = llSelect;
    this.agreementText = agreementText;
    this.findPasswordText = findPasswordText;
    this.privacyText = privacyText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPwdLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPwdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so parent only provides layout params; addView attaches it
    // when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pwd_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPwdLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in constructor-parameter order; if both btn_login and et_pwd are missing, the
      // message names btn_login, because the first failure breaks out of the block.
      id = R.id.btn_login;
      // A view that has the right id but an incompatible class throws ClassCastException here
      // rather than the missing-view NullPointerException.
      Button loginButton = (Button) rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = (EditText) rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etPhoneContainer;
      FrameLayout phoneContainer = (FrameLayout) rootView.findViewById(id);
      if (phoneContainer == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = (EditText) rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.etPwdContainer;
      FrameLayout passwordContainer = (FrameLayout) rootView.findViewById(id);
      if (passwordContainer == null) {
        break missingId;
      }

      id = R.id.ib_select;
      ImageButton ibSelect = (ImageButton) rootView.findViewById(id);
      if (ibSelect == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = (LinearLayout) rootView.findViewById(id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView agreementText = (TextView) rootView.findViewById(id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.tv_find_psw;
      TextView findPasswordText = (TextView) rootView.findViewById(id);
      if (findPasswordText == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView privacyText = (TextView) rootView.findViewById(id);
      if (privacyText == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root must also be a RelativeLayout for this
      // cast.
      return new ActivityPwdLoginBinding((RelativeLayout) rootView, loginButton, etPhone,
          phoneContainer, etPwd, passwordContainer, ibSelect, llSelect,
          agreementText, findPasswordText, privacyText);
    }
    // An id unknown to these resources makes getResourceName throw NotFoundException before the
    // NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
