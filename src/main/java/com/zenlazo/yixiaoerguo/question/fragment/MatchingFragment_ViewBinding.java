/*
 * Wires a MatchingFragment's view fields to the views found by id under a root view, and later
 * clears them. The constructor looks up each id and stores the cast view in the matching field;
 * unbind, which may run only once, drops the target and sets every one of those fields back to
 * null.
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

public class MatchingFragment_ViewBinding implements Unbinder
{
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private MatchingFragment target;
  
  @UiThread
  public MatchingFragment_ViewBinding(MatchingFragment paramMatchingFragment, View paramView)
  {
    this.target = paramMatchingFragment;
    // Each lookup fails with an exception naming the field when the id is missing or the view is
    // of another type.
    paramMatchingFragment.rlRoot = Utils.findRequiredViewAsType(paramView, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    paramMatchingFragment.scrollView = Utils.findRequiredViewAsType(paramView, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    paramMatchingFragment.tvQueType = Utils.findRequiredViewAsType(paramView, R.id.tv_que_type, "field 'tvQueType'", TextView.class);
    paramMatchingFragment.tvNum = Utils.findRequiredViewAsType(paramView, R.id.tv_num, "field 'tvNum'", TextView.class);
    paramMatchingFragment.ivPrevious = Utils.findRequiredViewAsType(paramView, R.id.iv_previous, "field 'ivPrevious'", ImageView.class);
    paramMatchingFragment.ivNext = Utils.findRequiredViewAsType(paramView, R.id.iv_next, "field 'ivNext'", ImageView.class);
    paramMatchingFragment.frQue = Utils.findRequiredViewAsType(paramView, R.id.fr_que, "", FlexibleRichTextView.class);
    paramMatchingFragment.frAsk = Utils.findRequiredViewAsType(paramView, R.id.fr_ask, "", FlexibleRichTextView.class);
    paramMatchingFragment.slideLayout = Utils.findRequiredViewAsType(paramView, R.id.slideLayout, "field 'slideLayout'", SlideBottomLayout.class);
    paramMatchingFragment.ivFlagDrag = Utils.findRequiredViewAsType(paramView, R.id.iv_flag_drag, "field 'ivFlagDrag'", ImageView.class);
    paramMatchingFragment.viewPagerMatching = Utils.findRequiredViewAsType(paramView, R.id.view_pager_matching, "field 'viewPagerMatching'", ViewPager.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    MatchingFragment localMatchingFragment = this.target;
    // A second unbind throws, because the first sets target to null.
    if (localMatchingFragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    // Nulling each field stops the fragment from keeping its views reachable after unbind.
    localMatchingFragment.rlRoot = null;
    localMatchingFragment.scrollView = null;
    localMatchingFragment.tvQueType = null;
    localMatchingFragment.tvNum = null;
    localMatchingFragment.ivPrevious = null;
    localMatchingFragment.ivNext = null;
    localMatchingFragment.frQue = null;
    localMatchingFragment.frAsk = null;
    localMatchingFragment.slideLayout = null;
    localMatchingFragment.ivFlagDrag = null;
    localMatchingFragment.viewPagerMatching = null;
  }
}
