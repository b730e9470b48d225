/*
 * Sets up dependency injection for FindCollegeAct on top of BaseMvvmActivity. The constructor
 * registers a context-available listener that injects the activity through
 * FindCollegeActComponent, and a flag lets that happen at most once. The component manager behind
 * the injection is created lazily, and view models come from Hilt's activity factory.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.find_college;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.zenlazo.yixiaoerguo.jetpack_mvvm.activity.BaseMvvmActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FindCollegeAct<DB extends ViewDataBinding> extends BaseMvvmActivity<DB> implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Registering the listener in the constructor puts it in place before the activity's context can
   * become available, so injection is not missed.
   */
  Hilt_FindCollegeAct() {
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
    // Double-checked locking: the volatile read skips the lock once the manager exists, and the
    // recheck under componentLock stops two threads from each creating one.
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
   * Creates the component manager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /** Injects the activity. Noop if already injected. */
  protected void injectIfNeeded() {
    // Only inject once by checking 'injected' flag.
    if (injected) {
      return;
    }
    // The flag is set before inject runs, so a reentrant call made during injection returns early
    // instead of injecting twice.
    injected = true;
    ((FindCollegeActComponent) generatedComponent()).inject(UnsafeCasts.<FindCollegeAct>unsafeCast(this));
  }

  // Hilt-specific getDefaultViewModelProviderFactory
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this);
  }
}
