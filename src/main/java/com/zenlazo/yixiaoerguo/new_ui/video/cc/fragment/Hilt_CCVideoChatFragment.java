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

import g.m.f.j.c.c;
import g.m.f.j.d.g_2;
import g.m.i.d_2;
import g.m.i.f_2;
import g.m.i.i_2;

/**
 * Base fragment that injects {@link CCVideoChatFragment} when it is attached.
 */
public abstract class Hilt_CCVideoChatFragment<DB extends ViewDataBinding> extends BaseFragment<DB> implements
    d_2 {
  private ContextWrapper contextWrapper;

  private boolean injected = false;

  @Override
  public final Object H1() {
    return x2().H1();
  }

  /**
   * Gets the component managing injection of this fragment, creating it on first use.
   */
  @Override
  public final g_2 x2() {
    if (componentManagerField == null) {
      synchronized (componentLock) {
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
  protected g_2 createComponentManager() {
    return new g_2(this);
  }

  // Holding field for the component manager, created lazily with double-checked locking.
  private volatile g_2 componentManagerField;

  // Lock guarding the creation of the component manager.
  private final Object componentLock = new Object();

  private void injectIfNecessary() {
    // A non-null wrapper marks the fragment as attached, so the two onAttach overloads inject only
    // once between them.
    if (contextWrapper == null) {
      // super.getContext() is needed because this class overrides getContext() to return the
      // wrapper, which is still null at this point.
      contextWrapper = g_2.b(super.getContext(), this);
      inject();
    }
  }

  @Override
  public Context getContext() {
    // Returns null until the fragment has been attached.
    return contextWrapper;
  }

  protected void inject() {
    // The flag limits injection to a single run, even if inject() is called again directly.
    if (!injected) {
      injected = true;
      ((CCVideoChatFragmentComponent) H1()).injectFragment((CCVideoChatFragment) i_2.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return c.b(this);
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNecessary();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    return LayoutInflater.from(g_2.c(super.onGetLayoutInflater(savedInstanceState), this));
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
    // Passes on the first attach, while contextWrapper is still null. Any later attach must come
    // from the same activity.
    f_2.d(
        contextWrapper == null
            || g_2.d(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    injectIfNecessary();
  }
}
