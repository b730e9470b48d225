/*
 * Data binding for a coupon item layout with no variables and no observed fields. Its only job is
 * to find fourteen views and hand them to the superclass. mapBindings fills a 15-slot array: slot
 * 0 is the root frame, and slots 1 to 14 come from the id table in the static block. The
 * constructor passes those slots to the superclass in the order it expects. invalidateAll sets
 * dirtyFlags and executeBindings clears it without changing any view.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenlazo.yixiaoerguo.R;

/**
 * 描述：数据绑定
 */
public class CouponItemBinding extends ViewOrderCourseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseIntArray;
    @NonNull
    private final FrameLayout rootLayout;
    /**
     * -1 marks everything dirty until the constructor's invalidateAll sets it to 1.
     */
    private long dirtyFlags = -1L;

    public CouponItemBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 15, includedLayouts, sparseIntArray));
    }

    private CouponItemBinding(DataBindingComponent component, View view, Object[] objects) {
        // localFieldCount 0 means nothing is observed, which is why onFieldChange returns false
        // for every input.
        super(component, view, 0, (ImageView) objects[4], (ImageView) objects[8], (ImageView) objects[12], (LinearLayout) objects[2], (LinearLayout) objects[1], (RelativeLayout) objects[7], (RelativeLayout) objects[3], (RelativeLayout) objects[11], (TextView) objects[6], (TextView) objects[10], (TextView) objects[5], (TextView) objects[9], (TextView) objects[14], (TextView) objects[13]);
        this.rootLayout = (FrameLayout) objects[0];
        this.rootLayout.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int viewId, @Nullable Object data) {
        // Reports any variable id as set while storing nothing, so callers get true for every id.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags, so hasPendingBindings turns false after one pass.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    static {
        // No included layouts; each view is found by id, and the number beside it is its slot in
        // the mapBindings array.
        includedLayouts = null;
        sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.ll_header, 1);
        sparseIntArray.put(R.id.ll_group, 2);
        sparseIntArray.put(R.id.rl_coupon, 3);
        sparseIntArray.put(R.id.iv_go, 4);
        sparseIntArray.put(R.id.tv_price, 5);
        sparseIntArray.put(R.id.tv_hint, 6);
        sparseIntArray.put(R.id.rl_code, 7);
        sparseIntArray.put(R.id.iv_go_1, 8);
        sparseIntArray.put(R.id.tv_price_1, 9);
        sparseIntArray.put(R.id.tv_hint_1, 10);
        sparseIntArray.put(R.id.rlRedPack, 11);
        sparseIntArray.put(R.id.ivRedPackGo, 12);
        sparseIntArray.put(R.id.tvRedPackPrice, 13);
        sparseIntArray.put(R.id.tvRedPackHint, 14);
    }
}
