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

import g.m.f.j.c.c;
import g.m.f.j.d.g_2;
import g.m.i.f_2;
import g.m.i.i_2;

/**
 * Base for AiCollegeScoreFragment. Injection happens once, at first attach, ahead of later
 * lifecycle callbacks that use injected fields.
 */
public abstract class Hilt_AiCollegeScoreFragment<DB extends ViewDataBinding> extends BaseSupportFragment<DB> implements g.m.i.d_2 {
    private ContextWrapper contextWrapper;
    private volatile g_2 componentManagerCache;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * contextWrapper serves as the attached flag. Wrapping and injection happen only on the first
     * attach and are skipped afterwards.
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
        // Double-checked locking. Volatile publication stops other threads from seeing an
        // incomplete manager and keeps creation to one.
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
        // Prevents a second injection if injectInternal is called again.
        if (!this.injected) {
            this.injected = true;
            ((AiCollegeScoreFragmentSubcomponent) H1()).injectFragment((AiCollegeScoreFragment) i_2.a(this));
        }
    }

    @Override
    public Context getContext() {
        // Stays null until the first onAttach builds the wrapper.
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
        // True on first attach or on reattach to the same activity. A different activity fails it.
        f_2.d(contextWrapper == null || g_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }
}
