/*
 * Base fragment that connects MovablePendantFragment to Hilt's fragment component. Attaching wraps
 * the host context once, and that first wrap injects the fragment's fields through
 * MovablePendantInjector. The injector comes from a FragmentComponentManager that is created
 * lazily behind a lock. Until onAttach runs, getContext returns null, because it returns only the
 * wrapper. Inflaters get a wrapped context and view models use Hilt's fragment factory, so both
 * can reach the component.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.personal_information.head.pendant.movable;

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

public abstract class Hilt_MovablePendantFragment<DB extends ViewDataBinding>
    extends BaseSupportFragment<DB> implements GeneratedComponentManagerHolder{
  /**
   * Volatile, with a double null check around componentLock, so only one manager is ever stored
   * even when several threads ask for it at once.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private ContextWrapper contextWrapper;

  /**
   * Set before the injector call, so a second attach or an explicit inject() call does nothing.
   */
  private boolean injected = false;

  private void  attachContextWrapper() {
    // A non-null wrapper means injection has already happened. Reattaching to the same activity
    // skips both steps.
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
      ((MovablePendantInjector) generatedComponent())
          .inject(UnsafeCasts.<MovablePendantFragment>unsafeCast(this));
    }
  }

  /**
   * Returns the wrapper so that context-based lookups reach the fragment component. It is null
   * until attach.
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
    // Inflated views see a wrapped context, so they can resolve the same fragment-scoped bindings.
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
    // If an older wrapper points at a different activity, this throws IllegalStateException
    // instead of injecting against a stale component.
    Preconditions.checkState(
        validFragmentContext,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    attachContextWrapper();
  }
}
