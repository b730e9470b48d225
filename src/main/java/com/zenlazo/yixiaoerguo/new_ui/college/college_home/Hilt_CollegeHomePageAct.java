/*
 * Gives CollegeHomePageAct its injected members and its view-model factory through Hilt. The
 * constructor registers a context listener, so injection runs once the activity's context becomes
 * available. The component manager is built lazily on first demand, and generatedComponent and
 * inject share that one instance.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.college_home;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.zenlazo.yixiaoerguo.jetpack_mvvm.activity.BaseMvvmActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for CollegeHomePageAct. Injection runs once a context exists, and view models are supplied
 * by the Hilt factory.
 */
public abstract class Hilt_CollegeHomePageAct<DB extends ViewDataBinding> extends BaseMvvmActivity<DB> implements GeneratedComponentManagerHolder {
  /**
   * Volatile together with the double check in componentManager, so every thread sees a single,
   * fully built manager.
   */
  private volatile ActivityComponentManager component;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_CollegeHomePageAct() {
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
    // The flag keeps injection to a single run even if the context listener fires again.
    if (!injected) {
      injected = true;
      ((CollegeHomeActivityInjector) generatedComponent()).inject(UnsafeCasts.<CollegeHomePageAct>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this);
  }
}
