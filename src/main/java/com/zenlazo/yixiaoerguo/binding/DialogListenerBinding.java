/*
 * Holds direct references to the views of a dialog layout whose root is a RelativeLayout: cancel
 * and confirm buttons, a close image and two text views. inflate creates the layout without
 * letting the inflater attach it, adds it to the parent if asked, and hands it to bind. bind finds
 * each child by id and builds the instance only when all are present.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bokecc.livemodule.R;

public final class DialogListenerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancle;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView ivTitle;

  /**
   * Holds the same object as rootView, because bind passes the cast root view for both.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvTitle;

  private DialogListenerBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancle,
      @NonNull Button btnSure, @NonNull ImageView ivClose, @NonNull TextView ivTitle,
      @NonNull RelativeLayout root, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancle = btnCancle;
    this.btnSure = btnSure;
    this.ivClose = ivClose;
    this.ivTitle = ivTitle;
    this.root = root;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListenerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params, and
    // addView below does the attaching. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(com.zenlazo.yixiaoerguo.R.layout.dialog_listener, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListenerBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnCancle;
      Button btnCancle = rootView.findViewById(id);
      if (btnCancle == null) {
        break missingId;
      }

      id = R.id.btnSure;
      Button btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = com.zenlazo.yixiaoerguo.R.id.ivTitle;
      TextView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      // root is not looked up: the root view itself is cast. A root that is not a RelativeLayout
      // fails with ClassCastException, not with the missing-view message.
      RelativeLayout root = (RelativeLayout) rootView;

      id = com.zenlazo.yixiaoerguo.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogListenerBinding((RelativeLayout) rootView, btnCancle, btnSure, ivClose,
          ivTitle, root, tvTitle);
    }
    // id still holds the last id tried. For example, a layout lacking the close image ends the
    // message with the resource name of R.id.iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
