/*
 * Connects the fields of TimetableAdapter.ViewHolder to the views of an inflated row, and
 * disconnects them again. The constructor looks up each id in the source view and assigns the
 * result to the matching holder field. It fails when a view is missing or has another type. unbind
 * sets the same fields to null and works only once per binding.
 */
package com.zenlazo.yixiaoerguo.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public final class TimetableAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TimetableAdapter.ViewHolder holder;

  @UiThread
  public TimetableAdapter$ViewHolder_ViewBinding(TimetableAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // Each lookup carries the field's name so a failure says which binding broke. These ids must
    // match the @BindView ids declared on the holder fields.
    holder.llLiveLabel = Utils.findRequiredViewAsType(source, R.id.llLiveLabel, "field 'llLiveLabel'", LinearLayout.class);
    holder.tvFreeGetState = Utils.findRequiredViewAsType(source, R.id.tvFreeGetState, "field 'tvFreeGetState'", TextView.class);
    holder.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    holder.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    holder.ivFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'ivFlag'", ImageView.class);
    holder.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
    holder.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_pictuer, "field 'ivPicture'", ImageView.class);
    holder.llPicture = Utils.findRequiredViewAsType(source, R.id.ll_picture, "field 'llPicture'", LinearLayout.class);
    holder.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TimetableAdapter.ViewHolder holder = this.holder;
    // A second unbind finds the holder already null and throws. That is why the reference is
    // dropped below, before the fields are cleared.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.llLiveLabel = null;
    holder.tvFreeGetState = null;
    holder.tvPrice = null;
    holder.tvTitle = null;
    holder.tvTime = null;
    holder.ivFlag = null;
    holder.tvPeople = null;
    holder.ivPicture = null;
    holder.llPicture = null;
    holder.layoutRoot = null;
  }
}
