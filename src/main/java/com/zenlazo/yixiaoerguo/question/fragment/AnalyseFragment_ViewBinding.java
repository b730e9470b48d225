/*
 * Binds each @BindView field of AnalyseFragment by looking up its id in source and casting the
 * view to the field's type. Utils.findRequiredViewAsType throws when a view is missing or has the
 * wrong type, and the quoted field name is used in that error message. unbind nulls every bound
 * field and then the target.
 */
package com.zenlazo.yixiaoerguo.question.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import androidx.core.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.question.widget.SlideBottomLayout;

public class AnalyseFragment_ViewBinding implements Unbinder {
    private AnalyseFragment target;

    @UiThread
    public AnalyseFragment_ViewBinding(AnalyseFragment target, View source) {
        this.target = target;

        // The order of lookups does not matter, but every id listed must exist in
        // fragment_question_analyse.
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.tvQueType = Utils.findRequiredViewAsType(source, R.id.tv_que_type, "field 'tvQueType'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.ivPrevious = Utils.findRequiredViewAsType(source, R.id.iv_previous, "field 'ivPrevious'", ImageView.class);
        target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
        target.frQue = Utils.findRequiredViewAsType(source, R.id.fr_que, "field 'frQue'", FlexibleRichTextView.class);
        target.slideLayout = Utils.findRequiredViewAsType(source, R.id.slideLayout, "field 'slideLayout'", SlideBottomLayout.class);
        target.ivFlagDrag = Utils.findRequiredViewAsType(source, R.id.iv_flag_drag, "field 'ivFlagDrag'", ImageView.class);
        target.viewPagerAnalyse = Utils.findRequiredViewAsType(source, R.id.view_pager_analyse, "field 'viewPagerAnalyse'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AnalyseFragment target = this.target;
        // Because target is cleared first, a second unbind call throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlRoot = null;
        target.scrollView = null;
        target.tvQueType = null;
        target.tvNum = null;
        target.ivPrevious = null;
        target.ivNext = null;
        target.frQue = null;
        target.slideLayout = null;
        target.ivFlagDrag = null;
        target.viewPagerAnalyse = null;
    }
}
