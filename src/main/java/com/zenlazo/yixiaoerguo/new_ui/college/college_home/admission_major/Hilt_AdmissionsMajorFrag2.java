package com.zenlazo.yixiaoerguo.new_ui.college.college_home.admission_major;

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

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class for the fragment. It creates its component on first request and injects the fragment
 * once, when it is first attached.
 */
public abstract class Hilt_AdmissionsMajorFrag2<DB extends ViewDataBinding> extends BaseFragment<DB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;

    /**
     * The component manager, created lazily on first request.
     */
    private volatile FragmentComponentManager componentManagerInstance;

    // Guards the lazy creation of componentManagerInstance.
    private final Object componentLock = new Object();

    // Set once inject() has run so that injection happens only once.
    private boolean injected = false;

    /**
     * Does anything only while contextWrapper is null. A second attach neither wraps the context
     * again nor injects again.
     */
    private void attachContext() {
        if (contextWrapper == null) {
            // contextWrapper is assigned before inject(), so getContext() is already non-null
            // while injection runs.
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
        // Double-checked locking. The volatile field lets this unlocked read see only a fully
        // built instance. The second check inside the lock stops two threads from each creating
        // one.
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    /**
     * Creates the component manager for this fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before the call, so a re-entrant inject() returns without injecting
            // a second time.
            injected = true;
            ((AdmissionsMajorFrag2Injector) generatedComponent()).inject((AdmissionsMajorFrag2) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null until onAttach has run; the Activity overload may call this first.
        // Also returns null once the fragment is no longer attached to a host.
        if (super.getContext() == null) {
            return null;
        }
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this);
    }

    // Make sure we can obtain a context.
    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attachContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is rebuilt from the context returned by FragmentComponentManager.createContextWrapper, so views inflated for this
        // fragment use that context instead of the plain one.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // The condition holds on first attach, when the wrapper is null. It also holds when the
        // activity matches the one held by the existing wrapper; any other activity fails the
        // check.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        // On a repeat attach contextWrapper is already set, so this call does nothing.
        attachContext();
    }
}
