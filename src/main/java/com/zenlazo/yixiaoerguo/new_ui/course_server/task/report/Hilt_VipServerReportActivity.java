/*
 * Base class that wires VipServerReportActivity into Hilt on top of BaseSupportActivity. A
 * listener added in the constructor runs injectIfNeeded when the activity's context becomes
 * available, and that method obtains the component through componentManager(), which creates one
 * ActivityComponentManager lazily. The default view model factory is replaced with Hilt's activity
 * factory so that Hilt-bound view models can be built.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_server.task.report;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.base.BaseSupportActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_VipServerReportActivity<DB extends ViewDataBinding> extends BaseSupportActivity<DB> implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_VipServerReportActivity() {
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
    // The volatile read skips locking once the manager exists, and the repeated check under
    // componentLock means only one thread ever calls createComponentManager.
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
      // Setting the flag first makes injection happen once only. The unchecked cast assumes this
      // object is really a VipServerReportActivity, and the component cast fails if the component
      // does not implement VipServerReportActivity_GeneratedInjector.
      injected = true;
      VipServerReportActivity_GeneratedInjector injector = (VipServerReportActivity_GeneratedInjector) generatedComponent();
      VipServerReportActivity uncheckedVipServerReportActivity = UnsafeCasts.unsafeCast(this);
      injector.inject(uncheckedVipServerReportActivity);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Lets ViewModelProvider lookups that pass no factory create view models from Hilt's bindings.
    return DefaultViewModelFactories.getActivityFactory(this);
  }
}
