/*
 * Binds the payment result screen, whose root is a ScrollView holding the share button, a
 * GroupSelectLayout, close and success icons, the success text and a divider view. inflate creates
 * the view detached, optionally adds it to a parent and passes it to bind; bind resolves the six
 * views in order and builds the holder only once all are found, otherwise it throws naming the
 * first missing id.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.widget.GroupSelectLayout;

public final class PayResultBinding2 implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnShare;

  /**
   * Found by R.id.gsl; the lookup's type is taken from this field, so a different view type under
   * that id fails with ClassCastException.
   */
  @NonNull
  public final GroupSelectLayout groupSelect;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPayOk;

  @NonNull
  public final TextView tvPayOk;

  /**
   * Plain View, so any view type under view_line satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private PayResultBinding2(@NonNull ScrollView rootView, @NonNull Button btnShare,
      @NonNull GroupSelectLayout groupSelect, @NonNull ImageView ivClose,
      @NonNull ImageView ivPayOk, @NonNull TextView tvPayOk, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.groupSelect = groupSelect;
    this.ivClose = ivClose;
    this.ivPayOk = ivPayOk;
    this.tvPayOk = tvPayOk;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PayResultBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayResultBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_result, parent, false);
    // Attaching is a separate step so the view is added once; a null parent with true here throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayResultBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_share;
      Button btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.gsl;
      GroupSelectLayout groupSelect = rootView.findViewById(id);
      if (groupSelect == null) {
        break missingId;
      }

      // The close icon's id comes from another module's R class, not from this app's.
      id = com.bokecc.livemodule.R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_pay_ok;
      ImageView ivPayOk = rootView.findViewById(id);
      if (ivPayOk == null) {
        break missingId;
      }

      id = R.id.tv_pay_ok;
      TextView tvPayOk = rootView.findViewById(id);
      if (tvPayOk == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The ScrollView cast throws ClassCastException when the layout's root is a different type.
      return new PayResultBinding2((ScrollView) rootView, btnShare, groupSelect, ivClose, ivPayOk,
          tvPayOk, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
