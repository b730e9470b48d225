/*
 * Base class for CollegeFollowAct that adds Hilt injection to BaseMvvmActivity. The constructor
 * registers a context-available listener whose only job is to call inject(). inject() obtains the
 * activity component from a lazily created, lock-guarded ActivityComponentManager and injects
 * through CollegeFollowActInjector. The default view model factory comes from Hilt so that view
 * models get their dependencies.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.follow;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.zenlazo.yixiaoerguo.jetpack_mvvm.activity.BaseMvvmActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CollegeFollowAct<DB extends ViewDataBinding> extends BaseMvvmActivity<DB> implements GeneratedComponentManagerHolder {
  /**
   * The field is volatile because componentManager() reads it outside the lock; without volatile,
   * another thread could see a partly built manager.
   */
  private volatile ActivityComponentManager component;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_CollegeFollowAct() {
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
      // Flipping the flag first makes inject() idempotent, so later listener callbacks do nothing.
      injected = true;
      ((CollegeFollowActInjector) generatedComponent()).inject(UnsafeCasts.<CollegeFollowAct>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this);
  }
}
