/*
 * Connects SignInActivity's annotated view fields to its layout. The constructor looks up each id
 * in a source view, by default the window's decor view, and writes the typed result into the
 * matching field. unbind clears all seven fields and the target, and a second call throws.
 */
package com.zenlazo.yixiaoerguo.video.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.zenlazo.yixiaoerguo.R;

public class SignInActivity_ViewBinding implements Unbinder {
    private SignInActivity target;

    @UiThread
    public SignInActivity_ViewBinding(SignInActivity target) {
        // Uses the decor view, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignInActivity_ViewBinding(SignInActivity target, View source) {
        this.target = target;

        // The quoted field name is used in the error raised when the id is missing or the view has
        // another type.
        target.ivSignIn = Utils.findRequiredViewAsType(source, R.id.iv_sign_in, "field 'ivSignIn'", ImageView.class);
        target.fblDays = Utils.findRequiredViewAsType(source, R.id.fbl_day, "field 'fblDays'", FlexboxLayout.class);
        target.llDays = Utils.findRequiredViewAsType(source, R.id.ll_days, "field 'llDays'", LinearLayout.class);
        target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
        target.tvTotalDays = Utils.findRequiredViewAsType(source, R.id.tv_total_days, "field 'tvTotalDays'", TextView.class);
        target.tvTotalGifts = Utils.findRequiredViewAsType(source, R.id.tv_total_gifts, "field 'tvTotalGifts'", TextView.class);
        target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SignInActivity target = this.target;
        // The target is cleared before the fields, so the binding holds no reference afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSignIn = null;
        target.fblDays = null;
        target.llDays = null;
        target.tvExplain = null;
        target.tvTotalDays = null;
        target.tvTotalGifts = null;
        target.llBtn = null;
    }
}
