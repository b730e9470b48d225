/*
 * Attaches the seven view fields of an evaluation row holder to the views in its inflated layout,
 * and clears them on unbind. The constructor looks up each id under the source view and casts it
 * to the field's widget type. unbind clears the stored holder first, so it may run only once per
 * binding.
 */
package com.zenlazo.yixiaoerguo.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public final class EvaluateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EvaluateAdapter.ViewHolder target;

  @UiThread
  public EvaluateAdapter$ViewHolder_ViewBinding(EvaluateAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when an id is missing
    // or has another widget type, so item_evaluate must contain every one of these ids.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.ivPhotoVip = Utils.findRequiredViewAsType(source, R.id.iv_photo_vip, "field 'ivPhotoVip'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.rbEvaluate = Utils.findRequiredViewAsType(source, R.id.rb_evaluate, "field 'rbEvaluate'", RatingBar.class);
    target.tvTimeEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_time_evaluate, "field 'tvTimeEvaluate'", TextView.class);
    target.tvContentEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_content_evaluate, "field 'tvContentEvaluate'", TextView.class);
  }

  @Override
  public void unbind() {
    EvaluateAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With the holder cleared, a repeated unbind fails the null check above instead of nulling the
    // fields again.
    this.target = null;

    target.ivPhoto = null;
    target.ivPhotoVip = null;
    target.tvUserName = null;
    target.ivVip = null;
    target.rbEvaluate = null;
    target.tvTimeEvaluate = null;
    target.tvContentEvaluate = null;
  }
}
