/*
 * Binds the views of a fragment's question layout to that fragment's fields, and later clears
 * them. The constructor looks up each view by resource id in the given root view, checks its type
 * and stores it on the fragment. unbind sets those same fields to null and drops the stored
 * fragment reference. Construction must come before unbind, and unbind works only once per
 * instance.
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

public class MaterialTranslationFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind. Null afterwards, which marks the bindings as cleared.
     */
    private MaterialTranslationFragment fragment;

    @UiThread
    public MaterialTranslationFragment_ViewBinding(MaterialTranslationFragment fragment, View source) {
        this.fragment = fragment;
        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // type, naming the quoted field in the message. A layout missing any of these ten ids
        // fails here.
        fragment.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        fragment.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        fragment.tvQueType = Utils.findRequiredViewAsType(source, R.id.tv_que_type, "field 'tvQueType'", TextView.class);
        fragment.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        fragment.ivPrevious = Utils.findRequiredViewAsType(source, R.id.iv_previous, "field 'ivPrevious'", ImageView.class);
        fragment.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
        fragment.frQue = Utils.findRequiredViewAsType(source, R.id.fr_que, "field 'frQue'", FlexibleRichTextView.class);
        fragment.slideLayout = Utils.findRequiredViewAsType(source, R.id.slideLayout, "field 'slideLayout'", SlideBottomLayout.class);
        fragment.ivFlagDrag = Utils.findRequiredViewAsType(source, R.id.iv_flag_drag, "field 'ivFlagDrag'", ImageView.class);
        fragment.viewPagerMaterialTranslation = Utils.findRequiredViewAsType(source, R.id.view_pager_material_translation, "field 'viewPagerMaterialTranslation'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MaterialTranslationFragment fragment = this.fragment;
        if (fragment == null) {
            // Reached on a second unbind call, or after this instance was already cleared.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing the reference first makes any later call take the exception branch.
            this.fragment = null;
            // After this, the fragment no longer holds its layout's views.
            fragment.rlRoot = null;
            fragment.scrollView = null;
            fragment.tvQueType = null;
            fragment.tvNum = null;
            fragment.ivPrevious = null;
            fragment.ivNext = null;
            fragment.frQue = null;
            fragment.slideLayout = null;
            fragment.ivFlagDrag = null;
            fragment.viewPagerMaterialTranslation = null;
        }
    }
}
