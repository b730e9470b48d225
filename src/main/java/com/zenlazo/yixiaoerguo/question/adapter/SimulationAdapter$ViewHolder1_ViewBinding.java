/*
 * Connects a SimulationAdapter.ViewHolder1 to its row. The constructor finds the chapter-name
 * TextView by id, failing if it is missing or of another type, and unbind clears that field and
 * the stored holder.
 */
package com.zenlazo.yixiaoerguo.question.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public final class SimulationAdapter$ViewHolder1_ViewBinding implements Unbinder {
  private SimulationAdapter.ViewHolder1 target;

  @UiThread
  public SimulationAdapter$ViewHolder1_ViewBinding(SimulationAdapter.ViewHolder1 target,
      View source) {
    this.target = target;
    target.tvChapterName = Utils.findRequiredViewAsType(source, R.id.tv_chapter_name, "field 'tvChapterName'", TextView.class);
  }

  @Override
  public void unbind() {
    SimulationAdapter.ViewHolder1 target = this.target;
    // Clearing twice throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChapterName = null;
  }
}
