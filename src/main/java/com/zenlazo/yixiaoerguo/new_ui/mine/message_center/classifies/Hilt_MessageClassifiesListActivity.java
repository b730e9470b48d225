/*
 * Sets up Hilt injection for the message classifies list activity, a data-binding activity built
 * on BaseSupportActivity. The constructor registers a context-available listener that calls
 * inject, which casts the activity component to MessageClassifiesListActivityComponent and injects
 * this activity. The component comes from an ActivityComponentManager built lazily, only once,
 * under componentLock, and the default ViewModel factory is Hilt's activity factory.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.message_center.classifies;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.base.BaseSupportActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MessageClassifiesListActivity<DB extends ViewDataBinding> extends BaseSupportActivity<DB>
    implements GeneratedComponentManagerHolder {
  /**
   * Volatile because it is written under the lock but read without it in componentManager.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager component;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_MessageClassifiesListActivity() {
    init();
  }

  private void init() {
    // Registered in the constructor so that injection runs as soon as the activity has a context.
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
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    // The outer null test avoids locking after the first build, and the inner test keeps racing
    // threads from building two managers.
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

  protected void inject() {
    // Setting the flag first makes any later inject call a no-op, so the fields are filled once
    // per activity.
    if (!injected) {
      injected = true;
      ((MessageClassifiesListActivityComponent) generatedComponent())
          .injectMessageClassifiesListActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this);
  }
}
