/*
 * Base fragment that adds Hilt injection to MvpFragment for DepositOrderFrag. On the first attach,
 * either onAttach overload wraps the host context through FragmentComponentManager and then
 * injects members through DepositOrderFragInjector. Because getContext returns that wrapper, it
 * returns null until attach. Layout inflaters are also built on a wrapped context, and the
 * component manager is created lazily, once per fragment.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.order.deposit_frag;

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

public abstract class Hilt_DepositOrderFrag<T extends BasePresenter> extends MvpFragment<T>
    implements GeneratedComponentManagerHolder {
  /**
   * Set on the first attach and kept afterwards.
   */
  private ContextWrapper contextWrapper;

  private volatile FragmentComponentManager component;

  private final Object componentLock = new Object();

  private boolean injected = false;

  // Wraps the host context once and injects members on first attach.
  private void initContextWrapper() {
    // Because of the null check, the wrapping and injection run only once, even when both onAttach
    // overloads are called for the same attach.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injectIfNeeded();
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
   * Setting the flag before the call means later attaches never inject the fragment a second time.
   */
  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((DepositOrderFragInjector) generatedComponent()).injectFrag(UnsafeCasts.<DepositOrderFrag>unsafeCast(this));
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
    initContextWrapper();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Each call wraps the inflater's context anew, so views inflated for this fragment resolve
    // against the fragment-aware context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = createComponentManager();
        }
      }
    }
    return component;
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // A repeat attach must resolve to the same activity as the first one. A fragment attached
    // again to a different activity fails here, because its wrapper and injected members still
    // belong to the old activity.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
  }
}
