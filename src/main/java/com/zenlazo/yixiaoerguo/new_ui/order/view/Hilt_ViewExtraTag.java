package com.zenlazo.yixiaoerguo.new_ui.order.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import g.m.f.j.d.l_2;
import g.m.i.d_2;
import g.m.i.i_2;

/**
 * Base view for ViewExtraTag. Every constructor injects as soon as the FrameLayout constructor
 * returns.
 */
public abstract class Hilt_ViewExtraTag extends FrameLayout implements
    d_2 {
  private l_2 componentManager;

  /**
   * Set before injection runs, so each instance is injected at most once.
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
  public final Object H1() {
    return x2().H1();
  }

  /**
   * Created on the first call and reused after that.
   */
  @Override
  public final l_2 x2() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  /**
   * Override to supply a different manager. Called only while none is cached.
   */
  protected l_2 createComponentManager() {
    return new l_2(this, false);
  }

  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((ViewExtraTagInjector) H1()).injectViewExtraTag((ViewExtraTag) i_2.a(this));
    }
  }
}
