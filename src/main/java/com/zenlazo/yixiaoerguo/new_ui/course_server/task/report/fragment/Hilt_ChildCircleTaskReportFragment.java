/*
 * Adds Hilt member injection to ChildCircleTaskReportFragment on top of BaseSupportFragment. The
 * first onAttach wraps the host context through FragmentComponentManager and calls inject(), which
 * obtains the fragment component from the lazily created componentManager(), casts it to
 * ChildCircleTaskReportFragmentInjector and injects the concrete fragment. getContext, the layout
 * inflater and the default view-model factory rely on that wrapped context or on Hilt's fragment
 * factory, so nothing injected is present before attach. A non-null contextWrapper marks the
 * fragment as attached, and the injected flag keeps injection to one pass.
 */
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

import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.base.BaseSupportFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/** Generated base class for Hilt fragment for injection. */
public abstract class Hilt_ChildCircleTaskReportFragment<DB extends ViewDataBinding> extends BaseSupportFragment<DB> implements GeneratedComponentManagerHolder {
  /**
   * Built lazily in componentManager(). It is volatile so the unlocked null check sees a fully constructed
   * instance.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Lock for the one-time creation of the component manager.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Stays null until the first onAttach; once set it is what getContext() returns.
   */
  private ContextWrapper contextWrapper;

  /**
   * Flipped before the injector is called, so repeated or re-entrant inject() calls are no-ops.
   */
  private boolean injected = false;

  private void injectIfNecessary() {
    if (contextWrapper == null) {
      // Storing the wrapper first means later onAttach calls find it non-null and never inject
      // twice.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer test avoids locking after creation, the inner one prevents
    // two threads from both building a manager.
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
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      // This cast works because the injector interface is installed in the fragment component; the
      // runtime object must be a ChildCircleTaskReportFragment for the following cast to succeed.
      ChildCircleTaskReportFragmentInjector injector = (ChildCircleTaskReportFragmentInjector) generatedComponent();
      ChildCircleTaskReportFragment fragment = (ChildCircleTaskReportFragment) UnsafeCasts.unsafeCast(this);
      injector.inject(fragment);
    }
  }


  @Override
  public Context getContext() {
    // Null before onAttach; afterwards the Hilt-wrapped context, not the plain host context.
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this);
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNecessary();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Inflated views receive a context wrapped around this fragment instead of the bare host
    // context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(
        super.onGetLayoutInflater(savedInstanceState), this));
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivityContext = contextWrapper;
    // Re-attaching is allowed only to the same activity found inside the existing wrapper; another
    // activity raises IllegalStateException.
    Preconditions.checkState(
        wrappedActivityContext == null || FragmentComponentManager.findActivity(wrappedActivityContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNecessary();
  }
}
