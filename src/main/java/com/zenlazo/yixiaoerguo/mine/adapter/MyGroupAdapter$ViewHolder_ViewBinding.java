/*
 * Connects the views of a group-list row to the fields of MyGroupAdapter.ViewHolder, and clears
 * them again. The constructor looks up each id in the inflated row through findRequiredViewAsType,
 * which throws when a required view is missing. unbind nulls the stored target before clearing
 * each field. A second unbind therefore finds no target and fails instead of quietly repeating.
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

public final class MyGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyGroupAdapter.ViewHolder target;

  @UiThread
  public MyGroupAdapter$ViewHolder_ViewBinding(MyGroupAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.llAddGroup = Utils.findRequiredViewAsType(source, R.id.ll_add_group, "field 'llAddGroup'", LinearLayout.class);
    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'ivFlag'", ImageView.class);
    target.btnText = Utils.findRequiredViewAsType(source, R.id.btn_text, "field 'btnText'", TextView.class);
    target.tvGroupWarn = Utils.findRequiredViewAsType(source, R.id.tvGroupWarn, "field 'tvGroupWarn'", TextView.class);
  }

  @Override
  public void unbind() {
    MyGroupAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run on this binding, so a repeat call is reported by
    // an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvType = null;
    target.tvNumber = null;
    target.llAddGroup = null;
    target.ivFlag = null;
    target.btnText = null;
    target.tvGroupWarn = null;
  }
}
