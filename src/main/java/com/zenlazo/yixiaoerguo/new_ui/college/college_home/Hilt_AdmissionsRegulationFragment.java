/*
 * Connects the regulation fragment to Hilt. On the first attach, the host context is wrapped in
 * one tied to this fragment's component, and the subclass is injected through its entry point
 * right away, before onCreate. The component manager is created lazily and kept. The wrapped
 * context, the wrapped inflater and Hilt's view model factory are what the fragment hands out.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.college_home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.zenlazo.yixiaoerguo.jetpack_mvvm.fragment.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for AdmissionsRegulationFragment: it wraps the context on first attach, injects the fragment once, and hands out
 * Hilt's view model factory.
 */
public abstract class Hilt_AdmissionsRegulationFragment<DB extends ViewDataBinding> extends BaseFragment<DB> implements GeneratedComponentManagerHolder {
  /**
   * Null before the first attach; getContext returns exactly this, so it is null until then.
   */
  private ContextWrapper contextWrapper;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Reached from both onAttach overloads, but only the first call finds the wrapper null and does
   * the wrapping and injection.
   */
  private void attachContext() {
    if (contextWrapper == null) {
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
    // The second null check under the lock keeps racing threads from building two managers; the
    // volatile field publishes the one built.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // Later calls find the flag set and skip, so injection runs at most once.
    if (!injected) {
      injected = true;
      ((AdmissionsRegulationFragmentInjector) generatedComponent()).inject(UnsafeCasts.<AdmissionsRegulationFragment>unsafeCast(this));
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

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    attachContext();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment see a context wrapped for it, through which view-level Hilt
    // lookups reach the fragment's component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes when there is no wrapper yet or the new activity is the one already wrapped; any
    // other activity makes the check fail.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    attachContext();
  }
}
