/*
 * Makes an MVP activity injectable through Hilt-generated components. The constructor registers a
 * context-available listener, and that listener triggers a one-time member injection. The
 * injection lazily builds a single ActivityComponentManager, casts its generated component to
 * MainActivityComponent and injects this instance through it. View models obtained from the
 * activity come from Hilt's default activity factory.
 */
package com.zenlazo.yixiaoerguo;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.zenlazo.yixiaoerguo.mvp.presenter.MvpPresenter;
import com.zenlazo.yixiaoerguo.new_base.activity.MvpActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class InjectableMvpActivity<P extends MvpPresenter> extends MvpActivity<P> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that a manager built under the lock by one thread is seen fully constructed by
   * others that read it without locking.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injection runs, so a repeated context-available callback or a direct call to
   * injectIfNeeded does not inject twice.
   */
  private boolean injected;

  InjectableMvpActivity() {
    this.injected = false;
    init();
  }

  private void init () {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        InjectableMvpActivity.this.injectIfNeeded();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the outer check avoids locking once the manager exists, and the
    // inner check stops a thread that waited on the lock from building a second manager.
    if (this.componentManager == null) {
      synchronized (this.componentManagerLock) {
        if (this.componentManager == null) {
          this.componentManager = createComponentManager();
        }
      }
    }
    return this.componentManager;
  }

  /**
   * Creates the ActivityComponentManager.
   *
   * <p>Override this method to return custom component manager for your activity.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      MainActivityComponent injector = (MainActivityComponent) this.generatedComponent();
      // The unsafe cast treats this activity as a MainActivity, which is the only type that
      // MainActivityComponent can inject.
      injector.inject(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this);
  }
}
