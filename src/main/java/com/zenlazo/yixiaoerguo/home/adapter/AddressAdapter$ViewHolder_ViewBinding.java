/*
 * Butter Knife binding for the address row holder. The constructor looks up each row view by id in
 * source and stores it in the holder's matching field, and unbind clears those fields again.
 * Utils.findRequiredView and findRequiredViewAsType fail, quoting the field name, when an id is
 * missing from source or, for the typed form, when the view has another class, so the layout and
 * the holder must agree. The binding keeps the holder in target until unbind, which may run only
 * once.
 */
package com.zenlazo.yixiaoerguo.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public final class AddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressAdapter.ViewHolder target;

  @UiThread
  public AddressAdapter$ViewHolder_ViewBinding(AddressAdapter.ViewHolder target, View source) {
    this.target = target;

    // itemContainer is looked up without a type because the holder declares it as a plain View.
    target.itemContainer = Utils.findRequiredView(source, R.id.itemContainerAddress, "field 'itemContainer'");
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvDefaultLabel = Utils.findRequiredViewAsType(source, R.id.tvDefaultLabel, "field 'tvDefaultLabel'", TextView.class);
    target.ivDefaultSelect = Utils.findRequiredViewAsType(source, R.id.ivDefaultSelectAddress, "field 'ivDefaultSelect'", ImageView.class);
    target.tvDefaultSelect = Utils.findRequiredViewAsType(source, R.id.tvDefaultSelectAddress, "field 'tvDefaultSelect'", TextView.class);
    target.tvEditAddress = Utils.findRequiredViewAsType(source, R.id.tvEditAddress, "field 'tvEditAddress'", TextView.class);
    target.tvDeleteAddress = Utils.findRequiredViewAsType(source, R.id.tvDeleteAddress, "field 'tvDeleteAddress'", TextView.class);
    target.llDefaultSelectAddress = Utils.findRequiredViewAsType(source, R.id.llDefaultSelectAddress, "field 'llDefaultSelectAddress'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddressAdapter.ViewHolder target = this.target;
    // A second unbind throws here; target is nulled before the fields are cleared, so the check
    // holds on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemContainer = null;
    target.tvPhone = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvDefaultLabel = null;
    target.ivDefaultSelect = null;
    target.tvDefaultSelect = null;
    target.tvEditAddress = null;
    target.tvDeleteAddress = null;
    target.llDefaultSelectAddress = null;
  }
}
