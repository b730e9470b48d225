/*
 * Assigns and clears the ten view fields of MyOrderAdapter.ViewHolder for ButterKnife. The
 * constructor looks up each field in the row's root view by resource id and keeps a reference to
 * the holder. unbind nulls the same fields and drops that reference, so it may run only once per
 * construction.
 */
package com.zenlazo.yixiaoerguo.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public final class MyOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind, and null afterwards, which marks the
     * bindings as released.
     */
    private MyOrderAdapter.ViewHolder holder;

    @UiThread
    public MyOrderAdapter$ViewHolder_ViewBinding(MyOrderAdapter.ViewHolder target, View source) {
        this.holder = target;
        // findRequiredViewAsType throws, naming the quoted field, when source lacks the id or the
        // view is not of the given class. A layout missing any of these ids therefore fails when
        // the holder is created rather than when the field is first used.
        target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPlaybackExpird = Utils.findRequiredViewAsType(source, R.id.tv_playback_expird, "field 'tvPlaybackExpird'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
        target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
        target.tvAction1 = Utils.findRequiredViewAsType(source, R.id.tv_action_1, "field 'tvAction1'", TextView.class);
        target.tvAction2 = Utils.findRequiredViewAsType(source, R.id.tv_action_2, "field 'tvAction2'", TextView.class);
        target.rlOrder = Utils.findRequiredViewAsType(source, R.id.rl_order, "field 'rlOrder'", LinearLayout.class);
        target.ivExtra = Utils.findRequiredViewAsType(source, R.id.ivExtra, "field 'ivExtra'", ImageView.class);
    }

    @Override
    public void unbind() {
        MyOrderAdapter.ViewHolder target = holder;
        // A second unbind throws instead of silently doing nothing, because the holder reference
        // is cleared before the fields are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        holder = null;

        target.ivPicture = null;
        target.tvName = null;
        target.tvPlaybackExpird = null;
        target.tvPrice = null;
        target.llInfo = null;
        target.tvDescribe = null;
        target.tvAction1 = null;
        target.tvAction2 = null;
        target.rlOrder = null;
        target.ivExtra = null;
    }
}
