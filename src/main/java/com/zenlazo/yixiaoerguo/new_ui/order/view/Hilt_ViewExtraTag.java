/*
 * Base FrameLayout that injects its dependencies once, from whichever constructor runs. Each
 * constructor calls injectIfNeeded after the FrameLayout setup. That method gets the component
 * from the lazily built component manager and passes it this view, cast to ViewExtraTag.
 */
package com.zenlazo.yixiaoerguo.new_ui.order.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ViewExtraTag extends FrameLayout implements
    GeneratedComponentManagerHolder {
  /**
   * Created on first use by componentManager and then reused, so every generatedComponent call
   * goes through the same manager.
   */
  private ViewComponentManager componentManager;

  /**
   * Set before injecting, so a later injectIfNeeded call does nothing.
   */
  private boolean injected = false;

  Hilt_ViewExtraTag(Context context) {
    super(context);
    injectIfNeeded();
  }

  Hilt_ViewExtraTag(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    injectIfNeeded();
  }

  Hilt_ViewExtraTag(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    injectIfNeeded();
  }

  @TargetApi(21)
  Hilt_ViewExtraTag(Context context, @Nullable AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    injectIfNeeded();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // Injection runs inside this class's constructor, before any subclass field initializers
      // run, so those initializers can overwrite injected fields.
      injected = true;
      ((ViewExtraTagInjector) generatedComponent()).injectViewExtraTag((ViewExtraTag) UnsafeCasts.unsafeCast(this));
    }
  }
}
