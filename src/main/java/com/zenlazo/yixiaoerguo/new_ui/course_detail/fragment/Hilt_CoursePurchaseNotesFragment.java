/*
 * Base fragment that hooks CoursePurchaseNotesFragment into Hilt. At attach time,
 * initContextWrapper builds a wrapper around the host context through FragmentComponentManager and
 * then injects once, casting the lazily built component to CoursePurchaseNotesFragmentComponent.
 * getContext afterwards returns that wrapper, inflaters sit on a wrapped context, and view models
 * are made by Hilt's fragment factory.
 */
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

import com.zenlazo.yixiaoerguo.jetpack_mvvm.fragment.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CoursePurchaseNotesFragment<DB extends ViewDataBinding> extends BaseFragment<DB>
        implements GeneratedComponentManagerHolder {
    /**
     * Null until the fragment is first attached. getContext returns this field, so calling
     * getContext earlier yields null.
     */
    private ContextWrapper contextWrapper;

    private volatile FragmentComponentManager cachedComponentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /**
     * Runs its body only while the wrapper is null, so one attach that reaches both onAttach
     * overloads wraps and injects a single time.
     */
    private void initContextWrapper() {
        if (contextWrapper == null) {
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
        // The unlocked check serves later calls, and the locked recheck ensures that threads
        // racing on the first call store one manager.
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // Once the flag is set, further calls leave the fields as they are.
        if (!injected) {
            injected = true;
            ((CoursePurchaseNotesFragmentComponent) generatedComponent()).inject(UnsafeCasts.<CoursePurchaseNotesFragment>unsafeCast(this));

        }
    }

    /**
     * Hands out the Hilt wrapper instead of the context from the superclass.
     */
    @Override
    public Context getContext() {
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wraps the context of the superclass inflater with this fragment, so inflated views carry
        // the fragment-bound context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A first attach (wrapper still null) or a reattach to the same activity passes. A
        // different activity causes checkState to throw with the quoted message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
    }
}
