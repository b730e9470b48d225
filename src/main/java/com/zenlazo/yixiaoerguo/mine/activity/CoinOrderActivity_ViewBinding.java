/*
 * Butter Knife view binder for CoinOrderActivity. The constructors look up each bound view by its
 * id and assign it to the activity's package-visible field, and unbind clears those fields again.
 * The single-argument constructor searches the window's decor view, while the two-argument form
 * searches any given root view.
 */
package com.zenlazo.yixiaoerguo.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public class CoinOrderActivity_ViewBinding implements Unbinder {
    private CoinOrderActivity target;

    @UiThread
    public CoinOrderActivity_ViewBinding(CoinOrderActivity target) {
        // Uses the whole window as the search root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CoinOrderActivity_ViewBinding(CoinOrderActivity target, View source) {
        this.target = target;

        // The required-view helpers throw, naming the quoted field, when an id is missing or the
        // view has the wrong type, so a layout that drops one of these ids fails at bind time.
        target.addressContainer = Utils.findRequiredView(source, R.id.itemContainerOrderAddress, "field 'addressContainer'");
        target.tvAddressModify = Utils.findRequiredViewAsType(source, R.id.tvd_modify, "field 'tvAddressModify'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvUserPhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tvGoodsName, "field 'tvGoodsName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
        target.logisticsContainer = Utils.findRequiredView(source, R.id.logisticsContainer, "field 'logisticsContainer'");
        target.rgLogistics = Utils.findRequiredViewAsType(source, R.id.rgLogistics, "field 'rgLogistics'", RadioGroup.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        target.btnTotalPay = Utils.findRequiredViewAsType(source, R.id.btn_total_pay, "field 'btnTotalPay'", Button.class);
    }

    /**
     * Can run only once: the target reference is cleared first, so a second call throws
     * IllegalStateException. Nulling each field drops the activity's references to its views.
     */
    @Override
    @CallSuper
    public void unbind() {
        CoinOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addressContainer = null;
        target.tvAddressModify = null;
        target.tvUserName = null;
        target.tvUserPhone = null;
        target.tvAddress = null;
        target.ivGoods = null;
        target.tvGoodsName = null;
        target.tvPrice = null;
        target.tvOriginalPrice = null;
        target.logisticsContainer = null;
        target.rgLogistics = null;
        target.tvTotalPrice = null;
        target.btnTotalPay = null;
    }
}
