/*
 * Wires Hilt injection into a data-binding fragment. The first onAttach wraps the host context,
 * builds a FragmentComponentManager on demand, and has the resulting component inject the concrete
 * TeacherCourseFragment. contextWrapper marks that attach has already happened, and injected keeps
 * injection to a single run. getContext, the layout inflater and the default ViewModel factory
 * then resolve through that fragment component.
 */
package com.zenlazo.yixiaoerguo.new_ui.teacher;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.zenlazo.yixiaoerguo.jetpack_mvvm.fragment.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TeacherCourseFragment<DB extends ViewDataBinding> extends BaseFragment<DB> implements GeneratedComponentManagerHolder {
  /**
   * Stays null until the first onAttach runs, so getContext() returns null before attach.
   */
  private ContextWrapper contextWrapper;

  /**
   * volatile so that threads skipping the lock in componentManager() see a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Guards only the lazy creation inside componentManager().
   */
  private final Object componentLock = new Object();

  /**
   * Set before the component call, so a repeated injectFragment() does nothing.
   */
  private boolean injected = false;

  private void inject() {
    // Both onAttach overloads can reach this code; the null check makes the second call a no-op.
    if (contextWrapper == null) {
      // Calls super.getContext() because this class overrides getContext() to return the wrapper
      // itself.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injectFragment();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking with componentLock
    if (componentManager == null) {
      synchronized (componentLock) {
        // Re-checking inside the lock ensures that two threads which both saw null build only one
        // manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectFragment() {
    if (!injected) {
      injected = true;
      // The component from the manager has to implement this entry-point interface, which is
      // installed in FragmentComponent; otherwise the cast throws.
      TeacherCourseFragmentComponent fragmentComponent = ((TeacherCourseFragmentComponent) generatedComponent());
      // The cast is unchecked, so the runtime object must really be a TeacherCourseFragment.
      fragmentComponent.injectTeacherCourseFragment((TeacherCourseFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this);
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Inflated views get a context wrapped for this fragment rather than the plain inflater
    // context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The first attach passes because the wrapper is still null. A later attach fails here if it
    // comes from an activity other than the one the wrapper was built on.
    Preconditions.checkState((contextWrapper == null) || (FragmentComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    inject();
  }
}
