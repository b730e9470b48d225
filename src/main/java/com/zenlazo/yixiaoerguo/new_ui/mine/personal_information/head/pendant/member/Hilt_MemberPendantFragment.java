/*
 * Base fragment that connects MemberPendantFragment to Hilt's fragment component. On the first
 * attach it wraps the host context and then runs a single field injection through
 * MemberPendantInjector. That injector comes from a FragmentComponentManager, which is created
 * lazily and created only once. getContext returns the wrapper rather than the raw context, so it
 * returns null before attach. Layout inflaters and the default view model factory also go through
 * Hilt, so inflated views and view models can reach the same component.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.personal_information.head.pendant.member;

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

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MemberPendantFragment<DB extends ViewDataBinding> extends BaseSupportFragment<DB>
    implements GeneratedComponentManagerHolder{
  /**
   * The field is volatile and is checked twice around componentLock, so threads that call at the
   * same time still create only one manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private ContextWrapper contextWrapper;

  /**
   * Makes inject() run once, even when both onAttach overloads fire or a subclass calls inject
   * itself.
   */
  private boolean injected = false;

  private void  attachContextWrapper() {
    // Only the first attach builds the wrapper and injects. A later attach to the same activity
    // keeps the wrapper it already has.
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
    if (componentManager == null) {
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
      ((MemberPendantInjector) generatedComponent())
          .inject(UnsafeCasts.<MemberPendantFragment>unsafeCast(this));
    }
  }

  /**
   * Callers get the wrapped context, so anything they create from it can resolve fragment-scoped
   * bindings. Before onAttach this is null.
   */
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
    attachContextWrapper();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // The super inflater's context is wrapped so that views inflated by this fragment can look up
    // the fragment component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The existing context wrapper must wrap the activity being attached
    boolean validFragmentContext =
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
    // Throws IllegalStateException when the fragment is attached to an activity other than the one
    // its wrapper already holds, for example a retained fragment reused after its activity was
    // recreated.
    Preconditions.checkState(
        validFragmentContext,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    attachContextWrapper();
  }
}
