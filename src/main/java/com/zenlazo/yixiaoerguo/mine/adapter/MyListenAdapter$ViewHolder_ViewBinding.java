/*
 * Connects the views of a listen-list row to the fields of MyListenAdapter.ViewHolder and clears
 * them on unbind. Each id is looked up once in the inflated row, and a required view that is
 * missing makes the constructor throw. unbind nulls the target before the fields, so a second call
 * fails with an exception.
 */
package com.zenlazo.yixiaoerguo.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public final class MyListenAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyListenAdapter.ViewHolder target;

  @UiThread
  public MyListenAdapter$ViewHolder_ViewBinding(MyListenAdapter.ViewHolder target, View source) {
    this.target = target;

    // layoutRoot is declared as a plain View, so it is found with findRequiredView and needs no
    // type cast.
    target.layoutRoot = Utils.findRequiredView(source, R.id.layout_root, "field 'layoutRoot'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tvCourse'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvListen = Utils.findRequiredViewAsType(source, R.id.tv_listen, "field 'tvListen'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
  }

  @Override
  public void unbind() {
    MyListenAdapter.ViewHolder target = this.target;
    // A null target means this binding was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutRoot = null;
    target.tvName = null;
    target.tvCourse = null;
    target.tvTeacher = null;
    target.tvTime = null;
    target.tvListen = null;
    target.tvBuy = null;
  }
}
