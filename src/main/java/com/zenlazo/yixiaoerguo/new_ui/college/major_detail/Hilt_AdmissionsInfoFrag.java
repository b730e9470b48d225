/*
 * Injects dependencies into an AdmissionsInfoFrag when it attaches and routes its context and
 * layout inflater through the fragment component. Both onAttach overloads call injectIfNeeded,
 * which wraps the host context once, stores the wrapper, then calls inject. inject takes the
 * component from the lazily built FragmentComponentManager and passes the fragment to the
 * AdmissionsInfoFragInjector entry point. getDefaultViewModelProviderFactory is tied to this
 * fragment, so its ViewModels come from the keyed bindings.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.major_detail;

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
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AdmissionsInfoFrag<DB extends ViewDataBinding> extends BaseFragment<DB>
        implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Null until the first attach. Afterwards it is what getContext returns, and it marks that
     * injection has already run.
     */
    private ContextWrapper contextWrapper;

    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    private void injectIfNeeded() {
        // The wrapper is assigned before inject. When one onAttach overload leads into the other,
        // the second call finds it set and does nothing.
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
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((AdmissionsInfoFragInjector) generatedComponent())
                    .inject((AdmissionsInfoFrag) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Returns the wrapper instead of the raw host context, so this returns null before the first
     * onAttach.
     */
    @Override
    public Context getContext() {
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
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wraps the inflater's context the same way, so views inflated by this fragment see the
        // wrapped context.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(
                        super.onGetLayoutInflater(savedInstanceState), this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = this.contextWrapper;
        // Throws IllegalStateException when a wrapper from an earlier attach belongs to a
        // different activity, which happens if this same instance is attached to a new host.
        dagger.hilt.internal.Preconditions.checkState(wrappedContext == null
                        || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        injectIfNeeded();
    }
}
