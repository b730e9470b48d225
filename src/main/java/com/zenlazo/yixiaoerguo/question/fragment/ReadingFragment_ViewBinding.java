/*
 * Looks up each of the fragment's view fields by id in the inflated source view, checks its type
 * and assigns it, and unbind later clears them all. The constructor runs once per inflated view on
 * the UI thread and fills every field that ReadingFragment marks with BindView; unbind must be
 * called at most once per binding.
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

public class ReadingFragment_ViewBinding implements Unbinder {
    private ReadingFragment target;

    @UiThread
    public ReadingFragment_ViewBinding(ReadingFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, and it
        // puts the quoted field description in the message.
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.tvQueType = Utils.findRequiredViewAsType(source, R.id.tv_que_type, "field 'tvQueType'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.ivPrevious = Utils.findRequiredViewAsType(source, R.id.iv_previous, "field 'ivPrevious'", ImageView.class);
        target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
        target.frQue = Utils.findRequiredViewAsType(source, R.id.fr_que, "field 'frQue'", FlexibleRichTextView.class);
        target.slideLayout = Utils.findRequiredViewAsType(source, R.id.slideLayout, "field 'slideLayout'", SlideBottomLayout.class);
        target.ivFlagDrag = Utils.findRequiredViewAsType(source, R.id.iv_flag_drag, "field 'ivFlagDrag'", ImageView.class);
        target.viewPagerReading = Utils.findRequiredViewAsType(source, R.id.view_pager_reading, "field 'viewPagerReading'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReadingFragment target = this.target;
        // A second unbind throws, because target is cleared to null right after the check; nulling
        // the fields stops the fragment from holding views that are no longer used.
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
        target.viewPagerReading = null;
    }
}
