/*
 * ButterKnife view binding for NewAddressActivity. The constructor looks up each @BindView field
 * by its id under a source view and assigns it to the activity. unbind clears those fields and may
 * be called only once.
 */
package com.zenlazo.yixiaoerguo.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public class NewAddressActivity_ViewBinding implements Unbinder {
  private NewAddressActivity target;

  @UiThread
  public NewAddressActivity_ViewBinding(NewAddressActivity target) {
    // With no source given, lookups start from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewAddressActivity_ViewBinding(NewAddressActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an error naming the field if the id is missing or the view
    // has the wrong type.
    target.rlDefaultAddress = Utils.findRequiredViewAsType(source, R.id.rl_default_address, "field 'rlDefaultAddress'", RelativeLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", EditText.class);
    // Typed as plain View, so no cast check is made.
    target.logisticsContainer = Utils.findRequiredView(source, R.id.logisticsContainer, "field 'logisticsContainer'");
    target.rgLogistics = Utils.findRequiredViewAsType(source, R.id.rgLogistics, "field 'rgLogistics'", RadioGroup.class);
    target.aSwitch = Utils.findRequiredViewAsType(source, R.id.sw, "field 'aSwitch'", Switch.class);
    target.btnSaveAddress = Utils.findRequiredViewAsType(source, R.id.btnSaveAddress, "field 'btnSaveAddress'", Button.class);
    target.toolbarNavigation = Utils.findRequiredViewAsType(source, R.id.toolbarNavigation, "field 'toolbarNavigation'", ImageView.class);
    target.toolbarSubtitleText = Utils.findRequiredViewAsType(source, R.id.toolbarSubtitleText, "field 'toolbarSubtitleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAddressActivity target = this.target;
    // A second call throws, because target is set to null below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlDefaultAddress = null;
    target.etName = null;
    target.etPhone = null;
    target.etAddress = null;
    target.llRoot = null;
    target.etArea = null;
    target.logisticsContainer = null;
    target.rgLogistics = null;
    target.aSwitch = null;
    target.btnSaveAddress = null;
    target.toolbarNavigation = null;
    target.toolbarSubtitleText = null;
  }
}
