/*
 * Gives the CC video activity its Hilt activity-level component and performs its member injection
 * once the activity has a context. The constructor registers a context-available listener that
 * calls inject(). inject() casts generatedComponent() to CCCommonVideoInjector and injects this
 * activity, and the injected flag stops any later call from doing it again. The component manager
 * is created lazily under double-checked locking and is shared by generatedComponent() and
 * componentManager().
 */
package com.zenlazo.yixiaoerguo.new_ui.video.cc;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.base.BaseSupportActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CCCommonVideoActivity<DB extends ViewDataBinding> extends BaseSupportActivity<DB> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the unlocked read in componentManager() sees a fully constructed manager when
   * another thread created it.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager component;

  private final Object componentLock = new Object();

  /**
   * Set before injectActivity runs, so inject() injects at most once per activity instance.
   */
  private boolean injected = false;

  Hilt_CCCommonVideoActivity() {
    super();
    init();
  }

  private void init() {
    // Injection is deferred to the moment the activity's context becomes available rather than
    // done in the constructor.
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
    // Double-checked locking: the outer check skips the lock once the manager exists, and the
    // inner check stops two racing threads from each creating one.
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = createComponentManager();
        }
      }
    }
    return component;
  }

  /**
   * Protected so a subclass can supply a different manager; componentManager() calls this at most
   * once.
   */
  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((CCCommonVideoInjector) generatedComponent()).injectActivity((CCCommonVideoActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Returns Hilt's activity factory, so ViewModels obtained through the default factory can have
    // injected dependencies.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this);
  }
}
