/*
 * Holds typed references to the pay result hint layout, whose root is a LinearLayout. The inflate
 * overloads inflate without attaching, add the root to the parent if asked, and call bind. bind
 * checks ten child ids in a fixed order and throws on the first missing one, naming it. The root
 * itself fills the linearLayout6 field, so the root is reachable through both getRoot and that
 * field.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class HintPayResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout accountGroup;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvGoDes;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores the references. All presence checks happen in bind before this constructor runs.
   */
  private HintPayResultBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout accountGroup,
      @NonNull ImageView ivClose, @NonNull ImageView ivIcon, @NonNull ImageView ivQrCode,
      @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout6,
      @NonNull TextView tvDes, @NonNull TextView tvGo, @NonNull TextView tvGoDes,
      @NonNull TextView tvNumber, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.accountGroup = accountGroup;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.ivQrCode = ivQrCode;
    this.linearLayout4 = linearLayout4;
    this.linearLayout6 = linearLayout6;
    this.tvDes = tvDes;
    this.tvGo = tvGo;
    this.tvGoDes = tvGoDes;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HintPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HintPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value as the layout root, which bind needs for its
    // lookups and casts.
    View root = inflater.inflate(R.layout.view_hint_pay_result, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HintPayResultBinding bind(@NonNull View rootView) {
    int id;
    // Each step records id before its lookup, so the exception names the first view not found. If
    // tv_go is missing, for example, the earlier views have already passed and id holds
    // R.id.tv_go.
    missingId: {
      id = R.id.account_group;
      LinearLayout accountGroup = rootView.findViewById(R.id.account_group);
      if (accountGroup == null) {
        break missingId;
      }

      // This id is taken from the R class of the com.bokecc.livemodule package, not this app's R.
      // The layout must carry that same id for the lookup to match.
      id = com.bokecc.livemodule.R.id.iv_close;
      ImageView ivClose = rootView.findViewById(com.bokecc.livemodule.R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(R.id.iv_icon);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = rootView.findViewById(R.id.iv_qr_code);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = rootView.findViewById(R.id.linearLayout4);
      if (linearLayout4 == null) {
        break missingId;
      }

      // No lookup and no id record here: the root itself becomes linearLayout6, so this step
      // cannot fail.
      LinearLayout linearLayout6 = (LinearLayout) rootView;

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(R.id.tv_des);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = rootView.findViewById(R.id.tv_go);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_go_des;
      TextView tvGoDes = rootView.findViewById(R.id.tv_go_des);
      if (tvGoDes == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(R.id.tv_number);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout once here and once for linearLayout6, so both fields
      // refer to the same object.
      return new HintPayResultBinding((LinearLayout) rootView, accountGroup, ivClose, ivIcon,
          ivQrCode, linearLayout4, linearLayout6, tvDes, tvGo, tvGoDes, tvNumber, tvTitle);
    }
    // Only a break reaches this point. id still holds the last id assigned before that break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
