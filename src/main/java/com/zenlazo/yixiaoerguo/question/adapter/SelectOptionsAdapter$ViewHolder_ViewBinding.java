/*
 * Connects a SelectOptionsAdapter.ViewHolder to the views in its row. The constructor looks up
 * four views by id under the row's root view and stores them in the holder's fields. Later, unbind
 * sets those fields and its own reference back to null.
 */
package com.zenlazo.yixiaoerguo.question.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.zenlazo.yixiaoerguo.R;

public final class SelectOptionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectOptionsAdapter.ViewHolder target;

  @UiThread
  public SelectOptionsAdapter$ViewHolder_ViewBinding(SelectOptionsAdapter.ViewHolder target,
      View source) {
    this.target = target;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name goes into that error message.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'rlRoot'", RelativeLayout.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tvOption'", FlexibleRichTextView.class);
    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.iv_falag, "field 'ivFlag'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectOptionsAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRoot = null;
    target.tvOrder = null;
    target.tvOption = null;
    target.ivFlag = null;
  }
}
