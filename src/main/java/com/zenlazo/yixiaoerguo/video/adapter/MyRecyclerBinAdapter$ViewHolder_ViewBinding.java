/*
 * Looks up the five views of one recycler-bin row by id and assigns them to
 * MyRecyclerBinAdapter.ViewHolder's fields. Each lookup throws when the id is absent or the view
 * has a different class. unbind clears the fields, and only one unbind is allowed.
 */
package com.zenlazo.yixiaoerguo.video.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public final class MyRecyclerBinAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyRecyclerBinAdapter.ViewHolder holder;

  @UiThread
  public MyRecyclerBinAdapter$ViewHolder_ViewBinding(MyRecyclerBinAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    holder.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    holder.tvPlaybackExpird = Utils.findRequiredViewAsType(source, R.id.tv_playback_expird, "field 'tvPlaybackExpird'", TextView.class);
    holder.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", TextView.class);
  }

  @Override
  public void unbind() {
    MyRecyclerBinAdapter.ViewHolder holder = this.holder;
    // A second call finds holder already null and throws IllegalStateException.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.ivPicture = null;
    holder.tvName = null;
    holder.tvTeacher = null;
    holder.tvPlaybackExpird = null;
    holder.tvAction = null;
  }
}
