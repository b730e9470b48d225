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

import g.m.f.j.c.c;
import g.m.f.j.d.g_2;
import g.m.i.d_2;
import g.m.i.f_2;
import g.m.i.i_2;

/**
 * Base for EmptyFragment. Injection runs once, on the first attach, through the object returned by
 * H1().
 */
public abstract class Hilt_EmptyFragment<DB extends ViewDataBinding>
    extends BaseSupportFragment<DB> implements d_2 {
  private ContextWrapper contextWrapper;

  private boolean injected = false;

  /**
   * Returns null until the first attach, because contextWrapper is set only in initContextWrapper.
   */
  @Override
  public Context getContext() {
    return contextWrapper;
  }

  private void initContextWrapper() {
    // Only the first attach builds the wrapper and injects. Later attaches reuse both.
    if (contextWrapper == null) {
      contextWrapper = g_2.b(super.getContext(), this);
      injectIfNecessary();
    }
  }

  @Override
  public final Object H1() {
    return x2().H1();
  }

  protected g_2 createComponentManager() {
    return new g_2(this);
  }

  protected void injectIfNecessary() {
    if (!injected) {
      injected = true;
      // Throws ClassCastException if H1() returns something that is not an EmptyFragmentComponent.
      EmptyFragmentComponent injector = ((EmptyFragmentComponent) H1());
      injector.inject((EmptyFragment) i_2.a(this));
    }
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes only before the first attach, or when the activity the wrapper was built on (as given
    // by g_2.d) is this same activity.
    f_2.d(
        contextWrapper == null
        || g_2.d(contextWrapper) == activity,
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
    return LayoutInflater.from(g_2.c(inflater, this));
  }

  @Override
  public final g_2 x2() {
    // Double-checked locking. The volatile field lets other threads see the published instance, so
    // createComponentManager runs at most once per fragment.
    if (componentManagerCache == null) {
      synchronized(componentManagerLock) {
        if (componentManagerCache == null) {
          componentManagerCache = createComponentManager();
        }
      }
    }
    return componentManagerCache;
  }

  private volatile g_2 componentManagerCache;

  private final Object componentManagerLock = new Object();

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return c.b(this);
  }
}
