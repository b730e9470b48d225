/*
 * Base class that wires Hilt injection into CollegeSearchActivity. The constructor registers a
 * listener that calls inject() once the activity has a Context. inject() takes the activity
 * component from a lazily created ActivityComponentManager and injects the fields once. Hilt's
 * ViewModel factory replaces the default one.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.serch;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.base.BaseSupportActivity;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CollegeSearchActivity<DB extends ViewDataBinding> extends
    BaseSupportActivity<DB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * init() only registers the listener, and the fields are injected later, when the Context
   * becomes available.
   */
  Hilt_CollegeSearchActivity() {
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
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile field is read first without the lock, then checked
    // again under componentLock, so two threads cannot both create a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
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

  protected void inject() {
    // The flag is set before injecting, so a second callback or a direct subclass call does
    // nothing.
    if (!injected) {
      injected = true;
      ((CollegeSearchActivityComponent) generatedComponent()).injectActivity((CollegeSearchActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this);
  }
}
