/*
 * Sets up Hilt injection for the material express fragment. On attach, injectIfNeeded wraps the
 * host context with FragmentComponentManager.createContextWrapper, stores the wrapper and injects
 * through MaterialExpressFragComponent. getContext then returns that wrapper, and
 * onGetLayoutInflater wraps the inflater's context the same way, so inflated views can reach the
 * fragment component. The component manager is built lazily once under componentLock, and both
 * onAttach overloads share the contextWrapper and injected state.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.material_express.frag;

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

/**
 * A fragment extending {@link MvpFragment} when hilt is enabled.
 */
public abstract class Hilt_MaterialExpressFrag<T extends BasePresenter> extends MvpFragment<T> implements GeneratedComponentManagerHolder {
  /**
   * Null until the first attach, and its null check is what decides whether injectIfNeeded still
   * has to run.
   */
  private ContextWrapper contextWrapper;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Only the first attach builds the wrapper and injects, and later attaches find the wrapper set
   * and skip both.
   */
  private void injectIfNeeded() {
    if (contextWrapper == null) {
      // super.getContext() is the real host context, because this class's own getContext returns
      // the wrapper instead.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Guarded by injected so that a direct call after attach does not set the fields again.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MaterialExpressFragComponent) generatedComponent())
          .injectMaterialExpressFrag(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns the Hilt wrapper rather than the host context, and null until onAttach has run.
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this);
  }

  /**
   * The super call here may itself reach the Activity overload, and injectIfNeeded's null check
   * turns whichever call comes second into a no-op.
   */
  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Each inflater request gets a fresh wrapper around the inflater's context, so views it
    // inflates can look up the fragment component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking under componentLock, with volatile on the field, gives one manager
    // even if two threads ask at the same time.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before injectIfNeeded, so the check compares against a wrapper from an earlier attach
    // and not one made in this call.
    ContextWrapper contextWrapper = this.contextWrapper;
    // A repeat attach passes only if FragmentComponentManager.findActivity of the existing wrapper is this same activity; per the
    // message, retained fragments are not supported.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
  }
}
