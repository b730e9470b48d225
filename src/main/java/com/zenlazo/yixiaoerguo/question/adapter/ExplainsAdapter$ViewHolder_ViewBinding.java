/*
 * Wires the four views of one explanation row into an ExplainsAdapter.ViewHolder and later
 * releases them. The constructor looks up each view by id in the inflated row and casts it to the
 * type of the matching holder field. unbind drops those references and may be called only once per
 * binding.
 */
package com.zenlazo.yixiaoerguo.question.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public final class ExplainsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind runs; afterwards it is null, which marks the binding as cleared.
   */
  private ExplainsAdapter.ViewHolder target;

  @UiThread
  public ExplainsAdapter$ViewHolder_ViewBinding(ExplainsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing from the row or holds a
    // view of another type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.ivAsk = Utils.findRequiredViewAsType(source, R.id.iv_ask, "field 'ivAsk'", ImageView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ExplainsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvScore = null;
    target.ivAsk = null;
    target.rlRoot = null;
  }
}
