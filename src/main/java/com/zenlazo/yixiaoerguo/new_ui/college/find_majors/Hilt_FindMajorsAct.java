/*
 * Base class for FindMajorsAct that adds Hilt field injection on top of BaseMvvmActivity. The
 * constructor registers a context-available listener that calls inject(). inject() gets the
 * activity component from componentManager(), which is created lazily under a lock, and casts it
 * to FindMajorsActInjector. The default view model factory is also routed through Hilt so that
 * view models can receive injected dependencies.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.find_majors;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.zenlazo.yixiaoerguo.jetpack_mvvm.activity.BaseMvvmActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FindMajorsAct<DB extends ViewDataBinding> extends BaseMvvmActivity<DB> implements GeneratedComponentManagerHolder {
  /**
   * The field is volatile so that, under double-checked locking, other threads see a fully built
   * manager once it is assigned.
   */
  private volatile ActivityComponentManager component;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_FindMajorsAct() {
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
  public final ActivityComponentManager componentManager() {
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = createComponent();
        }
      }
    }
    return component;
  }

  protected ActivityComponentManager createComponent() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a repeated context-available callback cannot inject
      // the fields a second time.
      injected = true;
      ((FindMajorsActInjector) generatedComponent()).inject(UnsafeCasts.<FindMajorsAct>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this);
  }
}
