/*
 * Binds the root, picture, name, count and description views of an exercise row to the
 * ExerciseAdapter.ViewHolder fields, and clears them in unbind. unbind throws once the holder
 * reference has already been cleared.
 */
package com.zenlazo.yixiaoerguo.question.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortavo.qxcclasslivepluginsdk.R;

public final class ExerciseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExerciseAdapter.ViewHolder holder;

  @UiThread
  public ExerciseAdapter$ViewHolder_ViewBinding(ExerciseAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // The root id comes from the R class imported at the top of this file, while the other four
    // ids are qualified with the app's own R class. Each lookup throws if its view is missing or
    // has a different type.
    holder.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    holder.ivPicture = Utils.findRequiredViewAsType(source, com.zenlazo.yixiaoerguo.R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    holder.tvName = Utils.findRequiredViewAsType(source, com.zenlazo.yixiaoerguo.R.id.tv_name, "field 'tvName'", TextView.class);
    holder.tvNum = Utils.findRequiredViewAsType(source, com.zenlazo.yixiaoerguo.R.id.tv_num, "field 'tvNum'", TextView.class);
    holder.tvDes = Utils.findRequiredViewAsType(source, com.zenlazo.yixiaoerguo.R.id.tv_des, "field 'tvDes'", TextView.class);
  }

  @Override
  public void unbind() {
    ExerciseAdapter.ViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.rlRoot = null;
    holder.ivPicture = null;
    holder.tvName = null;
    holder.tvNum = null;
    holder.tvDes = null;
  }
}
