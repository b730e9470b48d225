/*
 * Connects RedPackActivity to dependency injection through its base class. Construction registers
 * a listener, and once the activity has a context, injectActivity fetches the component from a
 * lazily created ActivityComponentManager, casts it to RedPackActivityInjector and injects the
 * activity, guarded by a flag. View models requested without an explicit factory go through Hilt's
 * activity factory.
 */
package com.zenlazo.yixiaoerguo.new_ui.redpack;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.base.BaseSupportActivity;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RedPackActivity<DB extends ViewDataBinding> extends BaseSupportActivity<DB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Declared volatile so the double-checked locking in componentManager publishes a fully
   * constructed manager to every thread.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_RedPackActivity() {
    super();

    init();
  }

  // Injection runs once the activity has a context.
  private void init() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_RedPackActivity.this.injectActivity();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    if (componentManager == null) {
      // The lock is taken only while the field is still null, and the inner check prevents a
      // second manager from being built.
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
    // Marking injected first makes any repeat call a no-op.
    if (!injected) {
      injected = true;
      ((RedPackActivityInjector) generatedComponent())
          .inject((RedPackActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this);
  }
}
