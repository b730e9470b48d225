/*
 * Base activity that brings Hilt dependency injection into TaskHomeworkActivity. The constructor
 * registers a context-available listener, and the first time that listener fires, injectActivity
 * injects the activity through the TaskHomeworkActivityInjector entry point. The component behind
 * that entry point comes from an ActivityComponentManager that is created lazily. View models are
 * built with Hilt's activity-level default factory.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_homework_task.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.base.BaseSupportActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TaskHomeworkActivity<DB extends ViewDataBinding> extends BaseSupportActivity<DB> implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so the double-checked locking in componentManager hands other threads a fully built
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards against a second injection if the context listener fires more than once.
   */
  private boolean injected = false;

  Hilt_TaskHomeworkActivity() {
    super();
    init();
  }

  /**
   * Injection waits for the context-available callback, so injected fields can be used only after
   * that callback has run.
   */
  private void init() {
    // Inject as soon as a context is available.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The first null check skips the lock once the manager exists. The second check, inside the
    // lock, stops two threads that both saw null from creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager for use in {@link #componentManager()}.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * The cast to the injector works because that entry point is installed in the activity
   * component. The unsafe cast assumes this instance really is a TaskHomeworkActivity.
   */
  protected void injectActivity() {
    if (!injected) {
      injected = true;
      ((TaskHomeworkActivityInjector) generatedComponent()).inject(UnsafeCasts.<TaskHomeworkActivity>unsafeCast(this));
    }
  }

  /**
   * Lets ViewModelProvider build Hilt view models for this activity with their dependencies
   * injected.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this);
  }
}
