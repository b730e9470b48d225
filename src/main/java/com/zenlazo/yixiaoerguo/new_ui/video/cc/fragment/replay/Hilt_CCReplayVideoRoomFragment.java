/*
 * Base fragment that adds Dagger Hilt field injection to CCReplayVideoRoomFragment on top of
 * BaseSupportFragment. On the first onAttach it wraps the host context, keeps that wrapper and
 * runs inject once. After that, getContext returns the wrapper, and onGetLayoutInflater wraps the
 * inflater's context the same way. The component comes from a FragmentComponentManager built
 * lazily under a lock, and inject casts it to CCReplayVideoRoomFragmentInjector. The
 * contextWrapper and injected fields gate these steps, so repeated attach calls do not inject
 * twice.
 */
package com.zenlazo.yixiaoerguo.new_ui.video.cc.fragment.replay;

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

public abstract class Hilt_CCReplayVideoRoomFragment<DB extends ViewDataBinding> extends BaseSupportFragment<DB> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that a thread passing the unlocked null check in componentManager() sees a fully
   * built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private ContextWrapper contextWrapper;

  private boolean injected = false;

  private void injectIfNecessary() {
    // A null wrapper marks the first attach; later calls, including the second onAttach overload
    // in the same attach, skip both wrapping and injection.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Lazily creates the FragmentComponentManager with double-checked locking.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // Checked again inside the lock, so two threads racing past the first check still create
          // only one manager.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the FragmentComponentManager for this fragment.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    // The flag stops a second injection even when inject() is called directly or by a subclass.
    if (!injected) {
      injected = true;
      ((CCReplayVideoRoomFragmentInjector) generatedComponent()).inject(UnsafeCasts.<CCReplayVideoRoomFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Null until the first onAttach, because only injectIfNecessary sets this field.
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
    injectIfNecessary();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Views inflated through this inflater get a context tied to this fragment, so they can reach
    // its component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Throws IllegalStateException if the fragment is attached again to a different activity than
    // the one its wrapper was built from.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNecessary();
  }
}
