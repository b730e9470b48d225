/*
 * Gives an EmptyFragment base class a wrapped Context and Hilt injection tied to attachment.
 * Either onAttach overload builds the context wrapper on the first attach and injects right after
 * it. getContext() returns that wrapper rather than the plain host context. The component manager
 * is created lazily under a lock and is shared by injection and generatedComponent().
 */
package com.zenlazo.yixiaoerguo.new_ui.course_detail.fragment;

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

/**
 * Base for EmptyFragment. Injection runs once, on the first attach, through the object returned by
 * generatedComponent().
 */
public abstract class Hilt_EmptyFragment<DB extends ViewDataBinding>
    extends BaseSupportFragment<DB> implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * Set to true before inject() runs, so neither a second call nor a failure inside inject() leads
   * to injecting twice.
   */
  private boolean injected = false;

  @Override
  public Context getContext() {
    // Null before the first attach, because only initContextWrapper() sets it.
    return contextWrapper;
  }

  private void initContextWrapper() {
    // The wrapper is built from the host context only while it is still null, so repeat attaches
    // keep the first wrapper and skip injection.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injectIfNecessary();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectIfNecessary() {
    if (!injected) {
      injected = true;
      // Throws ClassCastException if generatedComponent() returns something that is not an EmptyFragmentComponent.
      EmptyFragmentComponent injector = ((EmptyFragmentComponent) generatedComponent());
      injector.inject((EmptyFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes only before the first attach, or when the activity the wrapper was built on (as given
    // by FragmentComponentManager.findActivity) is this same activity.
    Preconditions.checkState(
        contextWrapper == null
        || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContextWrapper();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment get a context wrapped around the inflater, so they see the
    // fragment's component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field lets the unlocked read skip the lock once it is
    // set, and the second check inside the lock stops two threads from both creating a manager.
    if (componentManagerCache == null) {
      synchronized(componentManagerLock) {
        if (componentManagerCache == null) {
          componentManagerCache = createComponentManager();
        }
      }
    }
    return componentManagerCache;
  }

  private volatile FragmentComponentManager componentManagerCache;

  private final Object componentManagerLock = new Object();

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Asks Hilt for the fragment's default ViewModel factory instead of using the base class's
    // factory.
    return DefaultViewModelFactories.getFragmentFactory(this);
  }
}
