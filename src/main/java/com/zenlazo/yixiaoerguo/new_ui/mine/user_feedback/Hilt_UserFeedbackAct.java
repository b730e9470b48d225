/*
 * Base activity that injects UserFeedbackAct through Hilt. The constructor registers a listener
 * that calls inject() when the activity's context becomes available. inject() takes an
 * ActivityComponentManager, created lazily, and casts its component to UserFeedbackActInjector.
 * View models use Hilt's activity factory by default.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.user_feedback;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.zenlazo.yixiaoerguo.mvp.presenter.MvpPresenter;
import com.zenlazo.yixiaoerguo.new_base.activity.MvpActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_UserFeedbackAct<P extends MvpPresenter> extends MvpActivity<P> implements GeneratedComponentManagerHolder{
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_UserFeedbackAct() {
    super();
    // The listener has to be registered during construction so that it is already in place when
    // the context-available callback fires.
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
    // The double null check around componentLock, together with the volatile field, means only one
    // manager is created even when threads race.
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

  protected void inject() {
    // The flag keeps injection to one pass, even if the context callback fires more than once.
    if (!injected) {
      injected = true;
      ((UserFeedbackActInjector) generatedComponent())
          .inject(UnsafeCasts.<UserFeedbackAct>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this);
  }
}
