/*
 * Base class that injects AiCollegeScoreFragment the first time it attaches and routes its
 * context, inflater and view model factory through Hilt. Whichever onAttach overload runs first
 * performs the injection in injectIfNeeded; the other finds the context wrapper already set and
 * does nothing. componentManager creates the FragmentComponentManager lazily and its component,
 * cast to AiCollegeScoreFragmentSubcomponent, performs the injection.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.ai_college.score;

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
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AiCollegeScoreFragment<DB extends ViewDataBinding> extends BaseSupportFragment<DB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Assigned once on the first attach; a non-null value means injection has happened, and
     * getContext returns it, so getContext yields null until then.
     */
    private ContextWrapper contextWrapper;
    private volatile FragmentComponentManager componentManagerCache;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    private void injectIfNeeded() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectInternal();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The first check avoids locking after setup; the second, under the lock, ensures only one
        // manager is created when threads race.
        if (this.componentManagerCache == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManagerCache == null) {
                    this.componentManagerCache = createComponentManager();
                }
            }
        }
        return this.componentManagerCache;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectInternal() {
        if (!this.injected) {
            // Marked first so that every later call skips injection.
            this.injected = true;
            ((AiCollegeScoreFragmentSubcomponent) generatedComponent()).injectFragment((AiCollegeScoreFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Uses Hilt's factory so view models found in HiltViewModelMap receive their injected
        // dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Wraps the inflater's context so inflated views resolve dependencies from this fragment's
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Null wrapper means first attach and passes; otherwise the wrapper's activity must match,
        // so re-attaching to a different activity than the first one fails.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }
}
