/*
 * Base class for FollowCollegeMajorsFrag that adds Hilt injection to BaseFragment. Injection
 * happens on attach: initializeContext wraps the host context with this fragment's component, then
 * calls inject(), which casts the fragment component to FollowCollegeMajorsFragInjector.
 * getContext and the layout inflater both expose the component-wrapped context. The default view
 * model factory is routed through Hilt's fragment factory.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.follow;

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

public abstract class Hilt_FollowCollegeMajorsFrag<DB extends ViewDataBinding> extends BaseFragment<DB> implements GeneratedComponentManagerHolder {
  /**
   * The wrapper stays null until the first onAttach, so getContext returns null before the
   * fragment is attached.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private void initializeContext() {
    if (componentContext == null) {
      // This branch runs only while no wrapper exists, so later onAttach calls neither rewrap nor
      // reinject; the injected flag is a second guard.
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
      ((FollowCollegeMajorsFragInjector) generatedComponent()).inject(UnsafeCasts.<FollowCollegeMajorsFrag>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this);
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Views inflated through this inflater receive a context wrapped with this fragment's
    // component rather than the bare inflater context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // On a repeat attach, the stored wrapper must belong to the same activity. Attaching to a
    // different activity fails this check with the message shown, because the wrapper and the
    // injected fields stay tied to the first one.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
  }
}
