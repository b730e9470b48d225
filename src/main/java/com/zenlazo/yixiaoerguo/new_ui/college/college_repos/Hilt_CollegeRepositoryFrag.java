/*
 * Sets up dependency injection for CollegeRepositoryFrag on top of BaseFragment. On the first
 * attach it wraps the host context with a FragmentComponentManager wrapper, then injects the
 * fragment once through CollegeRepositoryFragComponent. getContext returns that wrapper, layout
 * inflaters are built from a wrapped context as well, and view models come from Hilt's fragment
 * factory. The component manager is created lazily and shared by injection and generatedComponent.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.college_repos;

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

public abstract class Hilt_CollegeRepositoryFrag<DB extends ViewDataBinding>
    extends BaseFragment<DB>
    implements GeneratedComponentManagerHolder {
  /**
   * Null until the first attach, and getContext returns this field, so calls made before onAttach
   * see null.
   */
  private ContextWrapper contextWrapper;

  private boolean injected = false;

  private void attachContext() {
    // Only the first attach builds the wrapper and injects; later attaches keep the existing
    // wrapper and skip injection.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/ this);
      injectIfNeeded();
    }
  }

  @Override
  public Context getContext() {
    return contextWrapper;
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    attachContext();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflaters come from a context tied to this fragment's component, so views inflated here
    // reach the fragment's bindings rather than only the activity's.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, /*fragment=*/ this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Rejects a re-attach to a different activity: once a wrapper exists, its activity must be the
    // one passed in, or checkState throws with the message below.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    attachContext();
  }

  // Generated component-related methods

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile read skips the lock once the manager is set, and the
    // second check under componentLock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // Only inject once by 'injected' flag.
      injected = true;
      ((CollegeRepositoryFragComponent) generatedComponent()).inject(UnsafeCasts.<CollegeRepositoryFrag>unsafeCast(this));
    }
  }

  // Hilt-specific getDefaultViewModelProviderFactory
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this);
  }
}
