/*
 * Base fragment that brings Hilt injection into VipCourseKnowledgeListFrag. On attach it wraps the
 * host context in a FragmentComponentManager context wrapper and injects the fragment through the
 * VipCourseKnowledgeListFragInjector entry point, taking the component from a lazily created
 * manager. Both getContext and the layout inflater hand out wrapped contexts, so code using the
 * fragment's context sees the wrapper. View models use Hilt's fragment-level factory.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_homework_task.fragment;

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

public abstract class Hilt_VipCourseKnowledgeListFrag<DB extends ViewDataBinding> extends BaseSupportFragment<DB> implements GeneratedComponentManagerHolder {
  /**
   * Null until the first attach, and getContext returns this field directly, so the fragment's
   * context reads as null before attachment.
   */
  private ContextWrapper contextWrapper;

  /**
   * Stays true after the first injection, so a later attach does not inject again.
   */
  private boolean componentInjected;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call this during one attach. The null check means the wrapper is
   * built, and injection runs, only once.
   */
  private void initContextWrapper() {
    if (contextWrapper == null) {
      // super.getContext is used because this class's getContext returns the wrapper, which does
      // not exist yet at this point.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/ this);
      injectFragment();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The lock is taken only while the manager is null, and the inner check keeps concurrent
    // callers from creating two managers.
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
   * Creates a new component manager. Override to return a custom manager instead.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Setting the flag before calling inject stops a re-entrant call from injecting twice. The
   * unsafe cast assumes this object is a VipCourseKnowledgeListFrag.
   */
  protected void injectFragment() {
    if (!componentInjected) {
      componentInjected = true;
      ((VipCourseKnowledgeListFragInjector) generatedComponent()).inject(UnsafeCasts.<VipCourseKnowledgeListFrag>unsafeCast(this));
    }
  }

  /**
   * Returns the Hilt wrapper rather than the raw host context, and null before the first onAttach.
   */
  @Override
  public Context getContext() {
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
    initContextWrapper();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Wraps the inflater's context as well, so layouts inflated for this fragment get a context
    // tied to the fragment.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @SuppressWarnings("deprecation")
  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper;
    // If the fragment already holds a wrapper from an earlier attach and is now attached to a
    // different activity, checkState throws IllegalStateException instead of reusing a wrapper
    // bound to the old activity.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
  }
}
