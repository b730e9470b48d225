/*
 * Base class that ties Hilt injection to AiCollegeActivity's lifecycle. The constructor registers
 * a listener, so inject() runs once the activity's context is available. inject() reaches the
 * activity component through a lazily created ActivityComponentManager and calls
 * AiCollegeActivityInjector. The default ViewModel factory is replaced with Hilt's, so view models
 * registered in the key set and map can be built with their dependencies.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.ai_college;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.base.BaseSupportActivity;

import dagger.hilt.internal.UnsafeCasts;

/** Base class that performs Hilt injection for {@link AiCollegeActivity}. */
public abstract class Hilt_AiCollegeActivity<DB extends ViewDataBinding> extends BaseSupportActivity<DB>
    implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked first check in componentManager() sees a fully constructed manager.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager cachedComponentManager;

  /**
   * Lock used only by the double-checked creation in componentManager().
   */
  private final Object componentManagerLock = new Object();

  /**
   * Stops a second injection; it is set before the injector call, so a nested call to inject()
   * does nothing.
   */
  private boolean injected = false;

  Hilt_AiCollegeActivity() {
    init();
  }

  private void init() {
    // Injection waits for the context callback because the component manager is built from this
    // activity, which needs a context to resolve its component.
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
    // Double-checked locking: once the field is set, the unlocked read skips the lock, and the
    // second read inside the lock stops two threads from each creating a manager.
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  /**
   * Protected so a subclass can supply another manager; componentManager() calls it at most once
   * per instance.
   */
  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  protected void inject() {
    // Guard check: the first context callback injects, and any later call returns without touching
    // the component.
    if (!injected) {
      injected = true;
      ((AiCollegeActivityInjector) generatedComponent()).injectAiCollegeActivity(
          (AiCollegeActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands out Hilt's activity factory in place of the one the superclass would supply, so keyed
    // view models get their injected repositories.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this);
  }
}
