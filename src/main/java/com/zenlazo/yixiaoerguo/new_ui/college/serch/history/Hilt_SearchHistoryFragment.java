package com.zenlazo.yixiaoerguo.new_ui.college.serch.history;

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

import g.m.f.j.d.g_2;
import g.m.i.i_2;

public abstract class Hilt_SearchHistoryFragment<DB extends ViewDataBinding> extends
    BaseSupportFragment<DB> implements g.m.i.d_2 {
  private ContextWrapper contextWrapper;

  private volatile g_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private void initializeInjection() {
    // Only the first attach builds the wrapper and injects; later calls from either onAttach
    // overload do nothing.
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
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected g_2 createComponentManager() {
    return new g_2(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((SearchHistoryFragmentComponent) H1()).injectFragment((SearchHistoryFragment) i_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Null until the first onAttach, so callers that read the Context earlier get null.
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return g.m.f.j.c.c.b(this);
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // super.onAttach must run first because initializeInjection reads super.getContext(), which
    // the attach sets.
    super.onAttach(context);
    initializeInjection();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    return LayoutInflater.from(g_2.c(super.onGetLayoutInflater(bundle), this));
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Allows a repeat attach only to the same activity; attaching to a different one fails this
    // check with the message shown.
    g.m.i.f_2.d(contextWrapper == null || g_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeInjection();
  }
}
