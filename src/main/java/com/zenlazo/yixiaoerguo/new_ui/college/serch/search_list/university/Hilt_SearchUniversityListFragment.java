/*
 * Gives a SearchUniversityListFragment its dependencies from the Hilt fragment component, along
 * with the wrapped Context, LayoutInflater and view-model factory. Either onAttach path calls
 * initializeContext, which wraps the host context once and then runs injectIfNeeded. That call
 * builds the FragmentComponentManager on demand, fetches its component, and casts it to
 * SearchUniversityListFragmentInjector to inject the fragment. Until attach, getContext returns
 * null and no fields are injected.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.serch.search_list.university;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.zenlazo.yixiaoerguo.new_ui.college.serch.search_list.SearchListFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SearchUniversityListFragment<DB extends ViewDataBinding, T> extends SearchListFragment<DB, T>
    implements GeneratedComponentManagerHolder {
  /**
   * Created lazily under componentManagerLock; volatile makes both the published reference and its
   * contents visible to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private ContextWrapper contextWrapper;

  private boolean injected = false;

  /**
   * Initialize {@link #contextWrapper} if it is not already, ensuring that we also
   * {@link #injectIfNeeded}.
   *
   * @see #contextWrapper
   * @see #injectIfNeeded
   */
  private void initializeContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Reached only when the wrapper is first made, so injection never happens before the wrapper
      // exists.
      injectIfNeeded();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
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
   * Creates a new component manager. This method can be overridden by subclasses to provide a
   * different manager.
   *
   * @see #componentManager()
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // Flipped before injecting, so any later call, including a repeat attach, returns without
      // injecting again.
      injected = true;
      ((SearchUniversityListFragmentInjector) this.generatedComponent())
          .injectFragment(
              UnsafeCasts.<SearchUniversityListFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this);
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // initializeContext does nothing once the wrapper exists, so whichever attach callback runs
    // first does the setup.
    initializeContext();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Wraps the parent's inflater context too, so views inflated by this fragment also see the
    // fragment's component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    initializeContext();
  }
}
