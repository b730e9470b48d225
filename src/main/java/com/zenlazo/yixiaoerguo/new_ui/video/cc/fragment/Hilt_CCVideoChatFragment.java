/*
 * Injects CCVideoChatFragment through Hilt the first time it attaches, and routes its context,
 * layout inflater and default ViewModel factory through Hilt. Either onAttach calls
 * injectIfNecessary, which wraps the base context once and then calls inject. The component comes
 * from a FragmentComponentManager created on first request. contextWrapper also serves as the
 * attached-once marker, and injected stops a second injection even if inject is called directly.
 */
package com.zenlazo.yixiaoerguo.new_ui.video.cc.fragment;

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

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base fragment that injects {@link CCVideoChatFragment} when it is attached.
 */
public abstract class Hilt_CCVideoChatFragment<DB extends ViewDataBinding> extends BaseFragment<DB> implements
    GeneratedComponentManagerHolder {
  /**
   * Stays null until the first attach, so getContext returns null before then.
   */
  private ContextWrapper contextWrapper;

  /**
   * Set before injecting, so any later inject call returns at once.
   */
  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Gets the component managing injection of this fragment, creating it on first use.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManagerField == null) {
      synchronized (componentLock) {
        // Checked again inside the lock, so two threads passing the outer check together create
        // only one manager.
        if (componentManagerField == null) {
          componentManagerField = createComponentManager();
        }
      }
    }
    return componentManagerField;
  }

  /**
   * Creates the component manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  // Holding field for the component manager, created lazily with double-checked locking.
  private volatile FragmentComponentManager componentManagerField;

  // Lock guarding the creation of the component manager.
  private final Object componentLock = new Object();

  private void injectIfNecessary() {
    if (contextWrapper == null) {
      // super.getContext() is needed because this class's getContext returns the wrapper, which is
      // still null here.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  @Override
  public Context getContext() {
    return contextWrapper;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((CCVideoChatFragmentComponent) generatedComponent()).injectFragment((CCVideoChatFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this);
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNecessary();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Inflated views get a context wrapped with this fragment, so they can reach the fragment's
    // components.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  /**
   * Checks that the fragment is not attached again to a different activity, then injects it.
   */
  @SuppressWarnings("deprecation")
  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A second attach passes only for the same activity the wrapper was built from; a different
    // activity fails this check.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    injectIfNecessary();
  }
}
