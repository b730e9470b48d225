/*
 * Base activity that adds Hilt injection to MvpActivity for DepositOrderDetailAct. A listener
 * registered in the constructor runs inject once the activity first has a context, which comes
 * before onCreate. Injection goes through a per-activity ActivityComponentManager that is created
 * lazily, and its component is cast to DepositOrderDetailInjector.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.order.deposit_detail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.zenlazo.yixiaoerguo.mvp.presenter.MvpPresenter;
import com.zenlazo.yixiaoerguo.new_base.activity.MvpActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DepositOrderDetailAct<P extends MvpPresenter> extends MvpActivity<P>
    implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the double-checked creation in componentManager publishes a fully built
   * manager to other threads.
   */
  private volatile ActivityComponentManager component;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_DepositOrderDetailAct() {
    super();
    init();
  }

  private void init() {
    // Inject members as soon as the activity has a context.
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
    // The unlocked null check skips the lock once the manager exists, and the second check under
    // componentLock stops two racing threads from each creating one.
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = createComponentManager();
        }
      }
    }
    return component;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the injection call, so any later context callback returns without
      // injecting a second time.
      injected = true;
      ((DepositOrderDetailInjector) generatedComponent()).injectAct(UnsafeCasts.<DepositOrderDetailAct>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this);
  }
}
