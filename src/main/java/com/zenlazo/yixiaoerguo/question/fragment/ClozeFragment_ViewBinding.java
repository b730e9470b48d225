/*
 * Connects a ClozeFragment's view fields to its layout and later releases them. The constructor
 * finds each of the ten views by id under source and assigns it directly into the fragment's
 * fields. unbind sets those same fields back to null. Before binding and after unbind the fields
 * are therefore null, which is why the fragment checks slideLayout and viewPagerCloze for null.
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

/**
 * 完形填空
 */
public class ClozeFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  private ClozeFragment target;

  @UiThread
  public ClozeFragment_ViewBinding(ClozeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name is used in the error message.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.tvQueType = Utils.findRequiredViewAsType(source, R.id.tv_que_type, "field 'tvQueType'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ivPrevious = Utils.findRequiredViewAsType(source, R.id.iv_previous, "field 'ivPrevious'", ImageView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    target.frQue = Utils.findRequiredViewAsType(source, R.id.fr_que, "field 'frQue'", FlexibleRichTextView.class);
    target.slideLayout = Utils.findRequiredViewAsType(source, R.id.slideLayout, "field 'slideLayout'", SlideBottomLayout.class);
    target.ivFlagDrag = Utils.findRequiredViewAsType(source, R.id.iv_flag_drag, "field 'ivFlagDrag'", ImageView.class);
    target.viewPagerCloze = Utils.findRequiredViewAsType(source, R.id.view_pager_cloze, "field 'viewPagerCloze'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClozeFragment target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the fragment reachable while its fields are cleared.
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
    target.viewPagerCloze = null;
  }
}
