/*
 * Connects a FilesDetailsAdapter.ViewHolder to the views of one file row. The constructor looks up
 * six required views in the row and stores each in a holder field. unbind() later clears those
 * fields again.
 */
package com.zenlazo.yixiaoerguo.video.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortavo.qxcclasslivepluginsdk.R;

public final class FilesDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This reference is non-null from construction until the first unbind(); unbind() uses it to
   * tell whether it has already run.
   */
  private FilesDetailsAdapter.ViewHolder holder;

  @UiThread
  public FilesDetailsAdapter$ViewHolder_ViewBinding(FilesDetailsAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted text names the field in that error.
    holder.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    holder.ivDownload = Utils.findRequiredViewAsType(source, com.zenlazo.yixiaoerguo.R.id.iv_download, "field 'ivDownload'", ImageView.class);
    holder.ivFile = Utils.findRequiredViewAsType(source, com.zenlazo.yixiaoerguo.R.id.iv_file, "field 'ivFile'", ImageView.class);
    holder.tvFileName = Utils.findRequiredViewAsType(source, com.zenlazo.yixiaoerguo.R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    holder.tvFileSize = Utils.findRequiredViewAsType(source, com.zenlazo.yixiaoerguo.R.id.tv_file_size, "field 'tvFileSize'", TextView.class);
    holder.tvProgress = Utils.findRequiredViewAsType(source, com.zenlazo.yixiaoerguo.R.id.tv_progress, "field 'tvProgress'", TextView.class);
  }

  @Override
  public void unbind() {
    FilesDetailsAdapter.ViewHolder holder = this.holder;
    // unbind() works only once. A second call fails here because the reference was nulled on the
    // first call.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.rlRoot = null;
    holder.ivDownload = null;
    holder.ivFile = null;
    holder.tvFileName = null;
    holder.tvFileSize = null;
    holder.tvProgress = null;
  }
}
