/*
 * Base class that injects AiCollegeMajorFragment on first attach and serves its context, layout
 * inflater and default view model factory from Hilt. Both onAttach overloads funnel into
 * injectIfNeeded, which wraps the host context once and then calls injectInternal.
 * componentManager builds the FragmentComponentManager on first use, and its component is cast to
 * AiCollegeMajorFragmentSubcomponent to inject fields.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.ai_college.major;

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

public abstract class Hilt_AiCollegeMajorFragment<DB extends ViewDataBinding> extends BaseSupportFragment<DB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Stays null until the first attach and is never cleared afterwards; its presence marks that
     * injection ran, and getContext returns it, so getContext is null before attach.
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
        // The volatile field lets callers skip the lock once set; the re-check inside the lock
        // keeps two racing threads from building separate managers.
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
            // Flipped before injecting, so repeated calls return early and members are never
            // injected twice.
            this.injected = true;
            ((AiCollegeMajorFragmentSubcomponent) generatedComponent()).injectFragment((AiCollegeMajorFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands view model creation to Hilt's factory, so view models registered in
        // HiltViewModelMap are built with their injected constructor arguments.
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
        // The inflater gets its own component-aware wrapper, so views inflated here can be
        // injected from this fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes on the first attach, when the wrapper is null. Any later attach must come from
        // the activity the wrapper was built for, so moving the fragment from activity A to
        // activity B fails with this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }
}
