package com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.fragment;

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

/**
 * Fragment base that replaces its context with a wrapper on first attach and injects fields at
 * that same moment.
 */
public abstract class Hilt_KnowledgeFragment<DB extends ViewDataBinding> extends BaseSupportFragment<DB> implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * The wrapper is created only when none exists. Injection sits in the same branch, so repeated
   * attaches never inject twice.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext =  FragmentComponentManager.createContextWrapper(super.getContext(), this);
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
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. This method can be overridden to change the behavior of the
   * {@link #componentManager()}, but any classes that use this {@link
   * FragmentComponentManager} should always use {@link #componentManager()} to retrieve the
   * value.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Inject the Hilt generated component into this Fragment.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((KnowledgeFragmentComponent) generatedComponent()).inject(UnsafeCasts.<KnowledgeFragment>unsafeCast(this));
    }
  }

  /**
   * Gives callers the wrapper rather than super.getContext(). It stays null before the first
   * onAttach.
   */
  @Override
  public Context getContext() {
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this);
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A second attach passes only if no wrapper exists yet or FragmentComponentManager.findActivity of the current wrapper is this
    // same activity. That stops a wrapper from one activity being reused with another.
    ContextWrapper variableContext =  componentContext;
    Preconditions.checkState(
            variableContext == null ||  FragmentComponentManager.findActivity(variableContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initializeComponentContext();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // Both overloads funnel into initializeComponentContext(), whose null check makes a second
    // call on the same attach a no-op.
    super.onAttach(context);
    initializeComponentContext();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // The inflater is recreated from FragmentComponentManager.createContextWrapper's result so this fragment's views inflate against that
    // context.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from( FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
