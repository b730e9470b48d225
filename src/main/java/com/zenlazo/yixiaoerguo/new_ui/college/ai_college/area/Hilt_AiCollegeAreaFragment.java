/*
 * Base class that ties Hilt injection to AiCollegeAreaFragment's attach. On attach, the host
 * context is wrapped once, the fragment is injected through AiCollegeAreaFragmentInjector, and
 * getContext() returns that wrapper from then on. Layout inflaters are built on a wrapper too, and
 * the default ViewModel factory becomes Hilt's fragment factory. The component manager is created
 * lazily under a lock and shared by generatedComponent() and inject().
 */
package com.zenlazo.yixiaoerguo.new_ui.college.ai_college.area;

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
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/** Base class that performs Hilt injection for {@link AiCollegeAreaFragment}. */
public abstract class Hilt_AiCollegeAreaFragment<DB extends ViewDataBinding> extends BaseSupportFragment<DB>
    implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Wrapper around the host context, set on first attach; null before that, and the code here
   * never clears it.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile so the unlocked first read in componentManager() sees a fully built manager.
   */
  private volatile FragmentComponentManager cachedComponentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector call, so only the first inject() reaches the component.
   */
  private boolean injected = false;

  // Wraps the host context once and injects the fragment on first attach.
  private void initializeComponentContext() {
    // In AndroidX, onAttach(Context) also calls onAttach(Activity), so this runs twice per attach;
    // the null check keeps the wrap and injection to the first run.
    if (componentContext == null) {
      // Uses super.getContext() because this class overrides getContext() to return the wrapper,
      // which is still null here.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: once the field is set, the unlocked read skips the lock, and the
    // second read stops two threads from each creating a manager.
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    // Guard check: after the first attach, repeated calls return without touching the component.
    if (!injected) {
      injected = true;
      ((AiCollegeAreaFragmentInjector) generatedComponent()).injectAiCollegeAreaFragment(
          (AiCollegeAreaFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns the wrapper, not the host context, so callers before the first attach get null.
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory replaces the superclass default, so keyed view models such as
    // AiCollegeAreaViewModel get their repository.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this);
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // Super runs first so the host is attached before super.getContext() is read for the wrap.
    super.onAttach(context);
    initializeComponentContext();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Layouts inflate with the context FragmentComponentManager.createContextWrapper returns, not with the superclass inflater's own
    // context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Copied to a local before the check; the field may still be null on the first attach.
    ContextWrapper componentContext = this.componentContext;
    // The check passes only when nothing is wrapped yet or FragmentComponentManager.findActivity of the wrapped context is this
    // same activity. Per the message, a retained fragment re-attached elsewhere is not supported.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Reached only if the check passed; a mismatched activity throws before any new wrap or
    // injection.
    initializeComponentContext();
  }
}
