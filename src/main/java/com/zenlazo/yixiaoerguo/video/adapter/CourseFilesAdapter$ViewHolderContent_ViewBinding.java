/*
 * Looks up the file row's root layout and file-name TextView and stores them on the holder; unbind
 * clears both and throws if run a second time. The root layout's id comes from the imported
 * library R class and the name's from the app's own R, matching the holder's annotations.
 */
package com.zenlazo.yixiaoerguo.video.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortavo.qxcclasslivepluginsdk.R;

public final class CourseFilesAdapter$ViewHolderContent_ViewBinding implements Unbinder {
  private CourseFilesAdapter.ViewHolderContent target;

  @UiThread
  public CourseFilesAdapter$ViewHolderContent_ViewBinding(CourseFilesAdapter.ViewHolderContent target,
      View source) {
    this.target = target;

    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, com.zenlazo.yixiaoerguo.R.id.tv_file_name,
        "field 'tvFileName'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseFilesAdapter.ViewHolderContent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRoot = null;
    target.tvFileName = null;
  }
}
