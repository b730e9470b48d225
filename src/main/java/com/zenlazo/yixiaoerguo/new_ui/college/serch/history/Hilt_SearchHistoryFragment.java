/*
 * Base class that wires Hilt injection into SearchHistoryFragment. Both onAttach overloads call
 * initializeInjection. On first attach it wraps the host Context with FragmentComponentManager and
 * injects the fragment's fields through the lazily created component manager. getContext and the
 * layout inflater then hand out that wrapped Context instead of the raw one.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.serch.history;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.base.BaseSupportFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SearchHistoryFragment<DB extends ViewDataBinding> extends
    BaseSupportFragment<DB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * This stays null until the first attach. It marks that injection has started and is also what
   * getContext() returns, so getContext() gives null before onAttach.
   */
  private ContextWrapper contextWrapper;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private void initializeInjection() {
    if (contextWrapper == null) {
      // Because the null check guards both the wrapping and inject(), the second onAttach overload
      // neither wraps again nor injects again.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // Double-checked locking on the volatile field, so concurrent first calls create only one
      // FragmentComponentManager.
      synchronized (componentLock) {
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

  protected void inject() {
    if (!injected) {
      injected = true;
      ((SearchHistoryFragmentComponent) generatedComponent()).injectFragment((SearchHistoryFragment) UnsafeCasts.unsafeCast(this));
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

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeInjection();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    // The inflater is wrapped as well, so views inflated for this fragment get the Hilt-aware
    // Context rather than the plain one.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // If a wrapper already exists, the activity found behind it must be the one now attaching.
    // Attaching to a different activity fails this check with the message shown.
    dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeInjection();
  }
}
