/*
 * Hooks Hilt injection into a data-binding activity. The constructor registers a context-available
 * listener. When the listener fires, inject() lazily builds an ActivityComponentManager and has
 * its component inject the concrete TeacherDetailActivity. The injected flag limits this to one
 * run. Default ViewModels come from Hilt's activity factory.
 */
package com.zenlazo.yixiaoerguo.new_ui.teacher;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.zenlazo.yixiaoerguo.jetpack_mvvm.activity.BaseMvvmActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TeacherDetailActivity<DB extends ViewDataBinding> extends BaseMvvmActivity<DB> implements GeneratedComponentManagerHolder {
  /**
   * volatile so that threads skipping the lock in componentManager() see a fully built manager.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  /**
   * Lock used only for the first creation of componentManager.
   */
  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it.
   */
  Hilt_TeacherDetailActivity() {
    super();
    // The listener is registered at construction, before any context is available, so the first
    // available context triggers injection.
    init();
  }

  private void init() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    // Double-checked locking with componentLock
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // The second null check inside the lock prevents two threads from each building a
          // manager.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Marked before injecting, so a repeated context-available callback does not inject twice.
      injected = true;
      TeacherDetailActivityComponent activityComponent = ((TeacherDetailActivityComponent) generatedComponent());
      // The unchecked cast requires the running instance to be a TeacherDetailActivity.
      activityComponent.injectTeacherDetailActivity((TeacherDetailActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this);
  }
}
