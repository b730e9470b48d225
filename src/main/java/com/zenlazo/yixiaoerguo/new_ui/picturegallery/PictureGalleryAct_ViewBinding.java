/*
 * Connects the gallery activity's ViewPager field to its view and disconnects it. The constructor
 * looks the view up by id and assigns it, and unbind clears the field.
 */
package com.zenlazo.yixiaoerguo.new_ui.picturegallery;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public class PictureGalleryAct_ViewBinding implements Unbinder {
  private PictureGalleryAct target;

  @UiThread
  public PictureGalleryAct_ViewBinding(PictureGalleryAct target) {
    // Uses the window's decor view as the root searched for the ViewPager.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PictureGalleryAct_ViewBinding(PictureGalleryAct target, View source) {
    this.target = target;

    target.viewPagerPicGallery = Utils.findRequiredViewAsType(source, R.id.viewPagerPicGallery, "field 'viewPagerPicGallery'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureGalleryAct target = this.target;
    // unbind works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPagerPicGallery = null;
  }
}
