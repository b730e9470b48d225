/*
 * Base activity, built on BaseMvvmActivity, that has Hilt inject MessageManagerActivity. The
 * constructor adds a context-available listener that triggers injectActivity. injectActivity
 * fetches the activity component through a lazily built ActivityComponentManager, casts it to
 * MessageManagerActivityComponent and injects the activity once. The default
 * ViewModelProvider.Factory is Hilt's activity factory, so default view model lookups go through
 * Hilt.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.message_center.manager;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.zenlazo.yixiaoerguo.jetpack_mvvm.activity.BaseMvvmActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MessageManagerActivity<DB extends ViewDataBinding> extends BaseMvvmActivity<DB> implements GeneratedComponentManagerHolder {
  /**
   * volatile lets the double-checked locking in componentManager publish a complete manager to
   * other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Flipped before inject is called, so a second context-available callback does not inject again.
   */
  private boolean injected = false;

  Hilt_MessageManagerActivity() {
    super();
    init();
  }

  private void init() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  /**
   * This method returns a generated, base interface type, thus requiring a cast if used from other
   * base classes.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The unlocked check is the fast path once the manager exists. The locked re-check stops two
    // racing threads from each building one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Overridable hook for supplying another manager. It runs at most once per instance, while
   * componentLock is held.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectActivity() {
    if (!injected) {
      injected = true;
      ((MessageManagerActivityComponent) generatedComponent()).inject(UnsafeCasts.<MessageManagerActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this);
  }
}
