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

import g.m.f.j.c.c;
import g.m.f.j.d.g_2;
import g.m.i.f_2;
import g.m.i.i_2;

/**
 * Base for AiCollegeMajorFragment. Injection happens once, on first attach, before later lifecycle
 * callbacks can read injected fields.
 */
public abstract class Hilt_AiCollegeMajorFragment<DB extends ViewDataBinding> extends BaseSupportFragment<DB> implements g.m.i.d_2 {
    private ContextWrapper contextWrapper;
    private volatile g_2 componentManagerCache;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * A non-null contextWrapper marks the fragment as attached. Only the first attach wraps the
     * context and injects; repeats do nothing.
     */
    private void injectIfNeeded() {
        if (this.contextWrapper == null) {
            this.contextWrapper = g_2.b(super.getContext(), this);
            injectInternal();
        }
    }

    @Override
    public final Object H1() {
        return x2().H1();
    }

    @Override
    public final g_2 x2() {
        // Double-checked locking on a volatile field. Concurrent callers never see a partly built
        // manager, and only one is created.
        if (this.componentManagerCache == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManagerCache == null) {
                    this.componentManagerCache = createComponentManager();
                }
            }
        }
        return this.componentManagerCache;
    }

    protected g_2 createComponentManager() {
        return new g_2(this);
    }

    protected void injectInternal() {
        // Keeps injection to a single run even if injectInternal is invoked again.
        if (!this.injected) {
            this.injected = true;
            ((AiCollegeMajorFragmentSubcomponent) H1()).injectFragment((AiCollegeMajorFragment) i_2.a(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null before the first onAttach, since the wrapper is built there.
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return c.b(this);
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        return LayoutInflater.from(g_2.c(super.onGetLayoutInflater(bundle), this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Holds on first attach or on reattach to the same activity. Any other activity breaks the
        // condition.
        f_2.d(contextWrapper == null || g_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }
}
