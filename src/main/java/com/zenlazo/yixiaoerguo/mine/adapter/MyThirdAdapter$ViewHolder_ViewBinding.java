/*
 * Connects the icon, nickname and unbind views of a third-party account row to
 * MyThirdAdapter.ViewHolder, and nulls them on unbind. A missing required view makes the
 * constructor throw. Because the target is cleared first, a second unbind throws as well.
 */
package com.zenlazo.yixiaoerguo.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public final class MyThirdAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyThirdAdapter.ViewHolder target;

  @UiThread
  public MyThirdAdapter$ViewHolder_ViewBinding(MyThirdAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvUnbind = Utils.findRequiredViewAsType(source, R.id.tv_unbind, "field 'tvUnbind'", TextView.class);
  }

  @Override
  public void unbind() {
    MyThirdAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvNick = null;
    target.tvUnbind = null;
  }
}
