package com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.fragment;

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

import g.m.f.j.d.g_2;
import g.m.i.d_2;
import g.m.i.f_2;
import g.m.i.i_2;

/** Generated base class for Hilt fragment for injection. */
public abstract class Hilt_HomeVipServerFragment<DB extends ViewDataBinding> extends BaseFragment<DB> implements d_2 {
  /**
   * Built lazily in x2(). It is volatile so the unlocked null check sees a fully constructed
   * instance.
   */
  private volatile g_2 componentManager;

  private final Object componentManagerLock = new Object();

  private ContextWrapper contextWrapper;

  private boolean injected = false;

  /**
   * Runs once per instance. A non-null contextWrapper means wrapping and inject() already
   * happened, so later attaches skip both.
   */
  private void injectIfNecessary() {
    if (contextWrapper == null) {
      contextWrapper = g_2.b(super.getContext(), this);
      inject();
    }
  }

  @Override
  public final Object H1() {
    return x2().H1();
  }

  @Override
  public final g_2 x2() {
    // The outer check skips the lock once the manager is set. The inner check stops two threads
    // from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. This method can be overridden (with {@literal @}{@code Override}) to
   * return a different component manager than the default.
   */
  protected g_2 createComponentManager() {
    return new g_2(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      HomeVipServerFragmentInjector injector = (HomeVipServerFragmentInjector) H1();
      HomeVipServerFragment fragment = (HomeVipServerFragment) i_2.a(this);
      injector.inject(fragment);
    }
  }


  @Override
  public Context getContext() {
    // Null until the first attach, because contextWrapper is only assigned in injectIfNecessary().
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return g.m.f.j.c.c.b(this);
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNecessary();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    return LayoutInflater.from(g_2.c(
        super.onGetLayoutInflater(savedInstanceState), this));
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivityContext = contextWrapper;
    // Reattaching to a different activity fails here, because the wrapped context and injected
    // objects from the first attach would be kept.
    f_2.d(
        wrappedActivityContext == null || g_2.d(wrappedActivityContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNecessary();
  }
}
