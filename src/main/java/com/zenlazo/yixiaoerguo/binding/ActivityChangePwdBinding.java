/*
 * Holds typed references to the views of the activity_change_pwd layout: one button, three
 * password fields, two rows and three divider views. Both inflate overloads inflate the layout and
 * pass its root to bind. bind looks up each required view by id in a fixed order, then either
 * builds the holder or throws naming the first id it could not find. The constructor is private,
 * so inflate and bind are the only ways to get an instance.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class ActivityChangePwdBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts whatever view it is given to RelativeLayout, so the
   * layout's root must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnGo;

  @NonNull
  public final EditText etPwd0;

  @NonNull
  public final EditText etPwd1;

  @NonNull
  public final EditText etPwd2;

  @NonNull
  public final LinearLayout llPwd1;

  @NonNull
  public final LinearLayout llPwd2;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  private ActivityChangePwdBinding(@NonNull RelativeLayout rootView, @NonNull Button btnGo,
      @NonNull EditText etPwd0, @NonNull EditText etPwd1, @NonNull EditText etPwd2,
      @NonNull LinearLayout llPwd1, @NonNull LinearLayout llPwd2, @NonNull View viewLine1,
      @NonNull View viewLine2, @NonNull View viewLine3) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.etPwd0 = etPwd0;
    this.etPwd1 = etPwd1;
    this.etPwd2 = etPwd2;
    this.llPwd1 = llPwd1;
    this.llPwd2 = llPwd2;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives its layout params. Attaching is done
    // separately below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePwdBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id holding
    // the first view not found. For example, if et_pwd0 is found but et_pwd1 is not, the error
    // names et_pwd1 and the ids after it are never searched.
    missingId: {
      id = R.id.btn_go;
      Button btnGo = rootView.findViewById(id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.et_pwd0;
      EditText etPwd0 = rootView.findViewById(id);
      if (etPwd0 == null) {
        break missingId;
      }

      id = R.id.et_pwd1;
      EditText etPwd1 = rootView.findViewById(id);
      if (etPwd1 == null) {
        break missingId;
      }

      id = R.id.et_pwd2;
      EditText etPwd2 = rootView.findViewById(id);
      if (etPwd2 == null) {
        break missingId;
      }

      id = R.id.ll_pwd1;
      LinearLayout llPwd1 = rootView.findViewById(id);
      if (llPwd1 == null) {
        break missingId;
      }

      id = R.id.ll_pwd2;
      LinearLayout llPwd2 = rootView.findViewById(id);
      if (llPwd2 == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = rootView.findViewById(id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = rootView.findViewById(id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line3;
      View viewLine3 = rootView.findViewById(id);
      if (viewLine3 == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new ActivityChangePwdBinding((RelativeLayout) rootView, btnGo, etPwd0, etPwd1, etPwd2,
          llPwd1, llPwd2, viewLine1, viewLine2, viewLine3);
    }
    // getResourceName turns the numeric id into its package:type/name form, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
