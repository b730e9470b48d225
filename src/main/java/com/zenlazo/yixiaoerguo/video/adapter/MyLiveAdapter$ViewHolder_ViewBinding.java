/*
 * Wires the views of one live-course row into MyLiveAdapter.ViewHolder and later releases them.
 * The constructor looks up each view by id in the inflated row and assigns it to the matching
 * holder field, so it must run before the holder is bound to data. unbind clears those fields
 * again.
 */
package com.zenlazo.yixiaoerguo.video.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public final class MyLiveAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyLiveAdapter.ViewHolder holder;

  @UiThread
  public MyLiveAdapter$ViewHolder_ViewBinding(MyLiveAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // findRequiredView throws when an id is missing from the row layout, and the AsType variants
    // also throw on a wrong view class, naming the field in the message, so a bad layout fails
    // when the row is created.
    holder.layoutRoot = Utils.findRequiredView(source, R.id.layout_root, "field 'layoutRoot'");
    holder.tvChapter = Utils.findRequiredViewAsType(source, R.id.tv_chapter, "field 'tvChapter'", TextView.class);
    holder.tvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tvCourse'", TextView.class);
    holder.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    holder.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    holder.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    holder.btnPlay = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'btnPlay'", Button.class);
  }

  @Override
  public void unbind() {
    MyLiveAdapter.ViewHolder holder = this.holder;
    // A second unbind finds holder already null and throws rather than clearing twice.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.layoutRoot = null;
    holder.tvChapter = null;
    holder.tvCourse = null;
    holder.tvTime = null;
    holder.tvTeacher = null;
    holder.ivImage = null;
    holder.btnPlay = null;
  }
}
