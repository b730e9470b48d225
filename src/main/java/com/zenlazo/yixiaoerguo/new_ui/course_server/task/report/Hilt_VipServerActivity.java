/*
 * Base class that connects VipServerActivity to Hilt. The constructor registers a context
 * listener, and that listener calls injectIfNeeded, which reaches the activity component through
 * componentManager() and injects the activity once. The component manager is created lazily, at
 * most once per activity. View models requested without an explicit factory are routed to Hilt's
 * activity factory.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_server.task.report;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.zenlazo.yixiaoerguo.jetpack_mvvm.activity.BaseMvvmActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_VipServerActivity<DB extends ViewDataBinding> extends BaseMvvmActivity<DB> implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_VipServerActivity() {
    init();
  }

  private void init() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNeeded();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: because the field is volatile, later calls skip the lock once it is
    // set, and the second check inside componentLock stops two threads from each creating a
    // manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is set before injecting, so repeated calls, including any from subclasses, do
      // nothing. The component must implement VipServerActivity_GeneratedInjector, or the cast
      // throws ClassCastException.
      injected = true;
      VipServerActivity_GeneratedInjector injector = (VipServerActivity_GeneratedInjector) generatedComponent();
      VipServerActivity uncheckedVipServerActivity = UnsafeCasts.unsafeCast(this);
      injector.inject(uncheckedVipServerActivity);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this);
  }
}
