/*
 * Binds each view field of ListenFragment to its view in the inflated layout and clears those
 * fields again on unbind. The constructor looks up every id as a required view of the expected
 * type, so a missing id or wrong type fails at bind time rather than later. unbind is allowed
 * once: it drops its reference to the fragment and then sets every bound field back to null.
 */
package com.zenlazo.yixiaoerguo.question.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import androidx.core.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.question.widget.SlideBottomLayout;

public class ListenFragment_ViewBinding implements Unbinder {
  private ListenFragment target;

  /**
   * Must be given the fragment's root view; all fourteen lookups run in declaration order.
   */
  @UiThread
  public ListenFragment_ViewBinding(ListenFragment target, View source) {
    this.target = target;

    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.tvQueType = Utils.findRequiredViewAsType(source, R.id.tv_que_type, "field 'tvQueType'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivPrevious = Utils.findRequiredViewAsType(source, R.id.iv_previous, "field 'ivPrevious'", ImageView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    target.tvCurrentDuration = Utils.findRequiredViewAsType(source, R.id.tv_current_duration, "field 'tvCurrentDuration'", TextView.class);
    target.tvTotalDuration = Utils.findRequiredViewAsType(source, R.id.tv_total_duration, "field 'tvTotalDuration'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.slideLayout = Utils.findRequiredViewAsType(source, R.id.slideLayout, "field 'slideLayout'", SlideBottomLayout.class);
    target.ivFlagDrag = Utils.findRequiredViewAsType(source, R.id.iv_flag_drag, "field 'ivFlagDrag'", ImageView.class);
    target.viewPagerListen = Utils.findRequiredViewAsType(source, R.id.view_pager_listen, "field 'viewPagerListen'", ViewPager.class);
  }

  /**
   * Nulling the fields is why the fragment's callbacks check views for null before using them.
   */
  @Override
  @CallSuper
  public void unbind() {
    ListenFragment target = this.target;
    // A second call throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRoot = null;
    target.scrollView = null;
    target.tvQueType = null;
    target.tvNum = null;
    target.tvName = null;
    target.ivPrevious = null;
    target.ivNext = null;
    target.tvCurrentDuration = null;
    target.tvTotalDuration = null;
    target.seekBar = null;
    target.ivPlay = null;
    target.slideLayout = null;
    target.ivFlagDrag = null;
    target.viewPagerListen = null;
  }
}
