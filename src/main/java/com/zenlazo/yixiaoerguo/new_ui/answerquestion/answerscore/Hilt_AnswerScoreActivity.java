/*
 * Base class that wires AnswerScoreActivity into Hilt. A context-available listener triggers
 * injection, the component manager is built lazily and only once, and view models come from Hilt's
 * activity factory. inject() casts the activity's component to AnswerScoreInjector and hands it
 * the concrete subclass. generatedComponent() goes through componentManager(), so that manager is
 * created on first injection.
 */
package com.zenlazo.yixiaoerguo.new_ui.answerquestion.answerscore;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.base.BaseSupportActivity;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AnswerScoreActivity<DB extends ViewDataBinding> extends BaseSupportActivity<DB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * volatile is required so the double-checked locking in componentManager() never hands another thread a
     * half-built manager.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Registering the listener in the constructor ensures it exists before the framework attaches
     * a context.
     */
    Hilt_AnswerScoreActivity() {
        this.init();
    }

    private void init() {
        // Inject dependencies as soon as a context is attached
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_AnswerScoreActivity.this.inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // Lazily created with double-checked locking
        if (this.componentManager == null) {
            synchronized(this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    protected void inject() {
        // The flag is set before injecting, so any later context callback or nested call returns
        // without injecting twice.
        if (!this.injected) {
            this.injected = true;
            AnswerScoreInjector injector = (AnswerScoreInjector)this.generatedComponent();
            AnswerScoreActivity activity = (AnswerScoreActivity)UnsafeCasts.unsafeCast(this);
            injector.inject(activity);
        }

    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The returned factory resolves view models from the Hilt map, including
        // AnswerScoreViewModel.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this);
    }
}
