/*
 * Fills the live-course row holder's seven view fields from the inflated row. It fails fast with
 * an exception naming the field if any id is absent or has the wrong type. Unbind releases every
 * field and the holder reference, and throws if called twice.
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

public final class CalendarLiveAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CalendarLiveAdapter.ViewHolder target;

  @UiThread
  public CalendarLiveAdapter$ViewHolder_ViewBinding(CalendarLiveAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // layoutRoot is typed as a plain View, so it is fetched without the cast check used for the
    // other six fields.
    target.layoutRoot = Utils.findRequiredView(source, R.id.layout_root, "field 'layoutRoot'");
    target.tvChapter = Utils.findRequiredViewAsType(source, R.id.tv_chapter, "field 'tvChapter'", TextView.class);
    target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tvCourse'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.btnPlay = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'btnPlay'", Button.class);
  }

  @Override
  public void unbind() {
    CalendarLiveAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the check above.
    this.target = null;

    target.layoutRoot = null;
    target.tvChapter = null;
    target.tvCourse = null;
    target.tvTime = null;
    target.tvTeacher = null;
    target.ivImage = null;
    target.btnPlay = null;
  }
}
