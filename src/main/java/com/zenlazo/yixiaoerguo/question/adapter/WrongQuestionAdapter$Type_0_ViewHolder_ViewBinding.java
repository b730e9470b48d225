/*
 * Binds the placeholder holder's image and description views from its item view by resource id,
 * and unbind lets those fields be cleared once.
 */
package com.zenlazo.yixiaoerguo.question.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public final class WrongQuestionAdapter$Type_0_ViewHolder_ViewBinding implements Unbinder {
  private WrongQuestionAdapter.Type_0_ViewHolder target;

  /**
   * Each lookup throws IllegalStateException naming the field when the id is missing or the view
   * has another type, so the layout must contain both views.
   */
  @UiThread
  public WrongQuestionAdapter$Type_0_ViewHolder_ViewBinding(
      WrongQuestionAdapter.Type_0_ViewHolder target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
  }

  @Override
  public void unbind() {
    WrongQuestionAdapter.Type_0_ViewHolder target = this.target;
    // A second unbind call throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvDescribe = null;
  }
}
