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

import g.m.f.j.c.c;
import g.m.f.j.d.g_2;
import g.m.i.d_2;
import g.m.i.f_2;
import g.m.i.i_2;

/**
 * A fragment extending {@link MvpFragment} when hilt is enabled.
 */
public abstract class Hilt_MaterialExpressFrag<T extends BasePresenter> extends MvpFragment<T> implements d_2 {
  private ContextWrapper contextWrapper;

  private volatile g_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * A null contextWrapper marks the first attach. The wrapper is built and fields are injected
   * only then, and later attaches skip both.
   */
  private void injectIfNeeded() {
    if (contextWrapper == null) {
      contextWrapper = g_2.b(super.getContext(), this);
      inject();
    }
  }

  protected g_2 createComponentManager() {
    return new g_2(this);
  }

  @Override
  public final Object H1() {
    return x2().H1();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((MaterialExpressFragComponent) H1())
          .injectMaterialExpressFrag(i_2.a(this));
    }
  }

  /**
   * Returns the wrapper built on first attach, not the raw host context; this is null before any
   * attach.
   */
  @Override
  public Context getContext() {
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return c.b(this);
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    return LayoutInflater.from(g_2.c(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public final g_2 x2() {
    // Same double-checked locking as the activities, so createComponentManager runs at most once
    // per fragment.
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
    ContextWrapper contextWrapper = this.contextWrapper;
    // A repeat attach passes only if g_2.d of the existing wrapper is this same activity; per the
    // message, retained fragments are not supported.
    f_2.d(contextWrapper == null || g_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
  }
}
