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
public abstract class Hilt_CourseServiceFragment<DB extends ViewDataBinding> extends BaseSupportFragment<DB> implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Only the first attach builds the wrapper. Later attaches keep it, and because injection
   * happens in this same branch it also runs once.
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
      ((CourseServiceFragmentComponent) generatedComponent()).inject(UnsafeCasts.<CourseServiceFragment>unsafeCast(this));
    }
  }

  /**
   * Returns the wrapper, not the host context. It is null until onAttach has run.
   */
  @Override
  public Context getContext() {
    if (super.getContext() == null) {
      return null;
    }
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
    // A repeat attach is accepted only when no wrapper exists yet, or when FragmentComponentManager.findActivity of the existing
    // wrapper is this same activity. Otherwise the first wrapper would be kept against a different
    // activity.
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
    // Both onAttach overloads end in initializeComponentContext(), which does nothing after its
    // first run, so reaching it from both on one attach is harmless.
    super.onAttach(context);
    initializeComponentContext();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // The inflater is rebuilt from FragmentComponentManager.createContextWrapper's result, so views inflated for this fragment use that
    // context rather than the host's plain one.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from( FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
