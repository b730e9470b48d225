/*
 * Hilt-style base activity for the commit-question screen. It lazily creates one
 * ActivityComponentManager and injects the activity's fields when the context becomes available.
 * The constructor registers the context listener, componentManager builds the manager under a
 * lock, and inject casts the generated component to CommitQuestionActInjector and calls inject at
 * most once. It also supplies Hilt's default ViewModel factory.
 */
package com.zenlazo.yixiaoerguo.new_ui.answerquestion.commitquestion;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.zenlazo.yixiaoerguo.mvp.presenter.MvpPresenter;
import com.zenlazo.yixiaoerguo.new_base.activity.MvpActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class GeneratedActivityBase<P extends MvpPresenter>
        extends MvpActivity<P> implements GeneratedComponentManagerHolder {
    /**
     * volatile so that the unlocked first check in componentManager sees a fully built manager
     * written by another thread.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Prevents a second injection if the context-available callback fires again.
     */
    private boolean injected = false;

    GeneratedActivityBase() {
        super();
        init();
    }

    private void init() {
        // Injection waits for the context-available callback, which ComponentActivity dispatches
        // during its onCreate, so fields are set by the time the subclass's super.onCreate
        // returns.
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(android.content.Context context) {
                        inject();
                    }
                });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // Created lazily with double-checked locking.
    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable factory for the manager. Because of the locking in componentManager, it is
     * called at most once per activity.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    // Injects the activity's members only once.
    protected void inject() {
        if (!injected) {
            injected = true;
            ((CommitQuestionActInjector)generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this);
    }
}
