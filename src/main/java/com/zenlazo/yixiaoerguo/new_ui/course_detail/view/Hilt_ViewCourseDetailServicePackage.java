/*
 * Base FrameLayout that injects the ViewCourseDetailServicePackage subclass through Hilt as each
 * instance is built. Every constructor runs its super constructor and then calls inject().
 * inject() asks componentManager() for the view component, casts it to
 * ViewCourseDetailServicePackageComponent and hands it this view to fill in. The component manager
 * is created on first use and then kept for the life of the view.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_detail.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ViewCourseDetailServicePackage extends FrameLayout implements GeneratedComponentManagerHolder {
  /**
   * Set before the inject call, so a second call to inject() on the same view does nothing.
   */
  private boolean injected;

  private ViewComponentManager componentManager;

  Hilt_ViewCourseDetailServicePackage(Context context) {
    super(context);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewComponentManager componentManager() {
    // The first caller is inject() from a constructor, so the manager already exists once
    // construction is done; later calls reuse it.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ViewCourseDetailServicePackageComponent) generatedComponent())
          .inject(UnsafeCasts.<ViewCourseDetailServicePackage>unsafeCast(this));
    }
  }

  Hilt_ViewCourseDetailServicePackage(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  Hilt_ViewCourseDetailServicePackage(Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    inject();
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  Hilt_ViewCourseDetailServicePackage(Context context, @Nullable AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    inject();
  }
}
