/*
 * Looks up the back button, the edit label, both tab labels and the ViewPager of DownloadActivity
 * under a root view, stores them in the activity's fields, and sets the same five fields back to
 * null on unbind.
 */
package com.zenlazo.yixiaoerguo.video.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public class DownloadActivity_ViewBinding implements Unbinder {
  private DownloadActivity activity;

  @UiThread
  public DownloadActivity_ViewBinding(DownloadActivity activity) {
    // With no explicit root, the window's decor view is searched, so the activity's layout must
    // already be in the window.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public DownloadActivity_ViewBinding(DownloadActivity activity, View source) {
    this.activity = activity;

    // Each lookup throws if its id is missing or if the view has a different type; the quoted
    // field name is used in that error message.
    activity.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    activity.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    activity.tvDownloading = Utils.findRequiredViewAsType(source, R.id.tv_downloading, "field 'tvDownloading'", TextView.class);
    activity.tvDownloaded = Utils.findRequiredViewAsType(source, R.id.tv_downloaded, "field 'tvDownloaded'", TextView.class);
    activity.vpDownload = Utils.findRequiredViewAsType(source, R.id.vp_download, "field 'vpDownload'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before the fields, so a later unbind fails at the check above.
    this.activity = null;

    activity.ivBack = null;
    activity.tvEdit = null;
    activity.tvDownloading = null;
    activity.tvDownloaded = null;
    activity.vpDownload = null;
  }
}
