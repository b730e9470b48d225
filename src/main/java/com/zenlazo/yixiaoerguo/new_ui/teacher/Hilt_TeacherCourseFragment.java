package com.zenlazo.yixiaoerguo.new_ui.teacher;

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

/**
 * Base for TeacherCourseFragment that injects its dependencies on first attach. getContext returns
 * null until that attach has run.
 */
public abstract class Hilt_TeacherCourseFragment<DB extends ViewDataBinding> extends BaseFragment<DB> implements d_2 {
  private ContextWrapper contextWrapper;

  /**
   * volatile so that threads skipping the lock in x2 see a fully built manager.
   */
  private volatile g_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * contextWrapper doubles as the "already attached" marker. The wrapper is built and injection
   * runs only on the first attach, not on later ones.
   */
  private void inject() {
    if (contextWrapper == null) {
      contextWrapper = g_2.b(super.getContext(), this);
      injectFragment();
    }
  }

  @Override
  public final Object H1() {
    return x2().H1();
  }

  @Override
  public final g_2 x2() {
    // Double-checked locking with componentLock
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

  protected void injectFragment() {
    // The injected flag keeps a second call, such as one from a subclass override, from injecting
    // the fragment twice.
    if (!injected) {
      injected = true;
      TeacherCourseFragmentComponent fragmentComponent = ((TeacherCourseFragmentComponent) H1());
      fragmentComponent.injectTeacherCourseFragment((TeacherCourseFragment) i_2.a(this));
    }
  }

  @Override
  public Context getContext() {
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
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    return LayoutInflater.from(g_2.c(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The condition holds on first attach, or when the existing wrapper's base is this same
    // activity.
    f_2.d((contextWrapper == null) || (g_2.d(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    inject();
  }
}
