/*
 * Hilt base for the course task commit activity. It lazily builds one ActivityComponentManager
 * and, once the activity's context becomes available, asks that manager's component to inject the
 * concrete CommitCourseTaskAct a single time. Injected fields must therefore not be read before
 * that callback fires.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_task.commit_task;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.zenlazo.yixiaoerguo.mvp.presenter.MvpPresenter;
import com.zenlazo.yixiaoerguo.new_base.activity.MvpActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class CommitCourseTaskActBase<P extends MvpPresenter> extends MvpActivity<P> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked null check in componentManager sees a fully built manager from any
   * thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object lock = new Object();

  /**
   * Guards inject so that a second context-available callback does not inject again.
   */
  private boolean injected = false;

  CommitCourseTaskActBase() {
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
    // Double-checked locking: only the first caller creates the manager, and later calls return
    // the same one.
    if (componentManager == null) {
      synchronized (lock) {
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

  /**
   * The cast assumes the concrete subclass is CommitCourseTaskAct, because the component's inject
   * only accepts that type.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CommitCourseTaskComponent) generatedComponent()).inject(UnsafeCasts.<CommitCourseTaskAct>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this);
  }
}
