/*
 * Wires dependency injection into RecentlyLiveActivity through its base class. The constructor
 * registers a context-available listener. When that listener fires, injectActivity asks the lazily
 * built activity component manager for its component, casts it to RecentlyLiveActivityInjector and
 * injects the activity a single time. The default view-model factory is replaced so view models
 * resolve through Hilt's activity factory.
 */
package com.zenlazo.yixiaoerguo.new_ui.recent_live;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.base.BaseSupportActivity;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RecentlyLiveActivity<DB extends ViewDataBinding> extends BaseSupportActivity<DB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile so that threads reading it without the lock see a manager that was fully built under
   * the lock.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_RecentlyLiveActivity() {
    super();

    init();
  }

  // Injection runs once the activity has a context.
  private void init() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_RecentlyLiveActivity.this.injectActivity();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    // The second null check inside the lock stops two racing threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  protected void injectActivity() {
    // The flag is set before injecting, so later calls do nothing.
    if (!injected) {
      injected = true;
      ((RecentlyLiveActivityInjector) generatedComponent())
          .inject((RecentlyLiveActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this);
  }
}
