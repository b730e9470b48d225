/*
 * Abstract base for the page-config fragment that builds its dependency component lazily and
 * injects the fragment's members on first attach. Attaching wraps the host context through
 * FragmentComponentManager, stores it in baseContext and calls injectOnce, which has
 * PageConfigComponent inject the fragment. getContext and inflated layouts then see wrapped
 * contexts, while one component manager, created under a lock, serves all callers.
 */
package com.zenlazo.yixiaoerguo.new_ui.appconfig;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.zenlazo.yixiaoerguo.mvp.presenter.BasePresenter;
import com.zenlazo.yixiaoerguo.new_base.fragment.MvpFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PageConfigFragment<T extends BasePresenter> extends MvpFragment<T> implements GeneratedComponentManagerHolder {
  // Holds the manager that provides the component.
  private volatile FragmentComponentManager componentManager;

  // Guards the lazy creation of the component manager.
  private final Object componentManagerLock = new Object();

  // Wrapped context of the Fragment, created on first attach; null until then.
  private ContextWrapper baseContext;

  /**
   * Set before the inject call, so a second injectOnce call, even a re-entrant one, does nothing.
   */
  private boolean injected = false;

  private void injectIfNecessary() {
    if (baseContext == null) {
      // super.getContext() is used because this class's getContext returns baseContext, which is
      // still null at this point.
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injectOnce();
    }
  }

  @Override
  public Context getContext() {
    // Returns null until an onAttach overload has created the wrapper.
    return baseContext;
  }

  /**
   * Creates the manager for this Fragment's component. Can be overridden.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * @return A component manager for generating and retrieving the Fragment component.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking. The volatile field lets the unlocked read skip the lock once the
    // manager is set, and the second check stops two threads that both saw null from creating two
    // managers.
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
   * Injects the Fragment's members, at most once.
   */
  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((PageConfigComponent) generatedComponent()).inject(UnsafeCasts.<PageConfigFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this);
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNecessary();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Also wraps the inflater's own context, so views inflated through it see a context tied to
    // this fragment's component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = baseContext;
    // A repeat attach is accepted only for the activity the stored wrapper already belongs to; a
    // different activity fails the state check.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNecessary();
  }
}
