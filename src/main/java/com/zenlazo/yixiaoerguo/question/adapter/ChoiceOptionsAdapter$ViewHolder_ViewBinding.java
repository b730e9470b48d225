/*
 * Finds the root, the order label, the option text and the flag icon of a choice option row, and
 * stores them in the ChoiceOptionsAdapter.ViewHolder fields; unbind nulls them again. Calling
 * unbind twice throws because the holder reference is cleared on the first call.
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

public final class ChoiceOptionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChoiceOptionsAdapter.ViewHolder holder;

  @UiThread
  public ChoiceOptionsAdapter$ViewHolder_ViewBinding(ChoiceOptionsAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // The root is looked up by R.id.layout_root and the flag by R.id.iv_falag. Each lookup throws
    // when the id is missing or the view has a different type.
    holder.rlRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'rlRoot'", RelativeLayout.class);
    holder.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    holder.tvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tvOption'", FlexibleRichTextView.class);
    holder.ivFlag = Utils.findRequiredViewAsType(source, R.id.iv_falag, "field 'ivFlag'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChoiceOptionsAdapter.ViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.rlRoot = null;
    holder.tvOrder = null;
    holder.tvOption = null;
    holder.ivFlag = null;
  }
}
