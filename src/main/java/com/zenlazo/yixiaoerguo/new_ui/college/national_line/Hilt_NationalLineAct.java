/*
 * Base activity for NationalLineAct that wires Hilt injection into the lifecycle: the constructor
 * registers a context-available listener, that listener calls inject, and inject asks the
 * component held by a lazily created ActivityComponentManager to fill NationalLineAct's fields. It
 * also makes Hilt's activity factory the default ViewModelProvider.Factory, so view models
 * requested from this activity are resolved through Hilt's bindings.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.national_line;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.zenlazo.yixiaoerguo.jetpack_mvvm.activity.BaseMvvmActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NationalLineAct<DB extends ViewDataBinding> extends BaseMvvmActivity<DB> implements GeneratedComponentManagerHolder {
  /**
   * volatile so the double-checked locking in componentManager publishes a fully constructed
   * manager to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector call, so any later call to inject does nothing and fields are injected
   * once per activity.
   */
  private boolean injected = false;

  Hilt_NationalLineAct() {
    super();
    init();
  }

  private void init() {
    // Injection waits until a context is attached; ComponentActivity dispatches this during
    // onCreate before subclass code that follows super.onCreate.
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
  public final ActivityComponentManager componentManager() {
    // The first null check avoids locking once the manager exists, and the second check inside the
    // lock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Subclasses may override this to supply a different manager; under the lock in componentManager
   * it runs at most once per activity.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // The component is cast to NationalLineActInjector, the entry point installed for this
      // activity, and the generic base is cast down to NationalLineAct.
      injected = true;
      ((NationalLineActInjector) generatedComponent()).inject((NationalLineAct) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this);
  }
}
