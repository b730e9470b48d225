/*
 * Wires the six views of one download row into the fields of MyDownloadingAdapter.ViewHolder and
 * clears them again. The constructor finds each view under the source view by id and casts it to
 * the field's widget type. unbind nulls every field and drops the held holder, so it can be called
 * once per binding.
 */
package com.zenlazo.yixiaoerguo.video.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public final class MyDownloadingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyDownloadingAdapter.ViewHolder target;

  @UiThread
  public MyDownloadingAdapter$ViewHolder_ViewBinding(MyDownloadingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the source view
    // or holds a different widget type.
    target.ibCheckbox = Utils.findRequiredViewAsType(source, R.id.ib_checkbox, "field 'ibCheckbox'", ImageButton.class);
    target.ibDownload = Utils.findRequiredViewAsType(source, R.id.ib_download, "field 'ibDownload'", ImageButton.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.pgDownload = Utils.findRequiredViewAsType(source, R.id.pg_download, "field 'pgDownload'", ProgressBar.class);
    target.tvDownloadStatus = Utils.findRequiredViewAsType(source, R.id.tv_download_status, "field 'tvDownloadStatus'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
  }

  @Override
  public void unbind() {
    MyDownloadingAdapter.ViewHolder target = this.target;
    // A second unbind finds target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped first, so the unbinder stays in the cleared state even
    // though its local copy is still used to null the fields.
    this.target = null;

    target.ibCheckbox = null;
    target.ibDownload = null;
    target.tvName = null;
    target.pgDownload = null;
    target.tvDownloadStatus = null;
    target.tvProgress = null;
  }
}
