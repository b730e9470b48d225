/*
 * Sets up Hilt field injection for the material express activity. The constructor registers a
 * context-available listener, and when the activity gets its context the listener calls
 * injectOnce. injectOnce fetches the activity component through a lazily built
 * ActivityComponentManager and passes this activity to MaterialExpressActComponent. The manager is
 * created at most once under componentLock, and ViewModels from the default factory come from
 * Hilt's activity factory.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.material_express;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.zenlazo.yixiaoerguo.mvp.presenter.MvpPresenter;
import com.zenlazo.yixiaoerguo.new_base.activity.MvpActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A class extending {@link MvpActivity} when hilt is enabled.
 */
public abstract class Hilt_MaterialExpressAct<P extends MvpPresenter> extends MvpActivity<P>
    implements GeneratedComponentManagerHolder {
  /**
   * Written inside the lock and read outside it, so volatile lets the unlocked check in
   * componentManager see a fully built manager.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager component;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_MaterialExpressAct() {
    init();
  }

  private void init() {
    // Injection waits for the context callback because the component manager needs an attached
    // activity.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectOnce();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    // Double-checked locking: the outer test skips the lock after the first build, and the inner
    // test stops two racing threads from each building a manager.
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = createComponentManager();
        }
      }
    }
    return component;
  }

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  protected void injectOnce() {
    // The flag is set before injecting, so a repeated context callback does not inject the fields
    // a second time.
    if (!injected) {
      injected = true;
      ((MaterialExpressActComponent) generatedComponent())
          .injectMaterialExpressAct(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this);
  }
}
