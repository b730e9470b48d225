/*
 * Injects dependencies into a PostgraduateKnowledgeAct and supplies its default ViewModel factory.
 * The constructor registers a context-available listener that calls injectOnce. injectOnce obtains
 * the activity component from the lazily built ActivityComponentManager and passes the activity to
 * the PostgraduateKnowledgeInjector entry point. getDefaultViewModelProviderFactory is built for
 * this activity, so ViewModels obtained without an explicit factory come from the keyed bindings.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.knowledge;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.zenlazo.yixiaoerguo.jetpack_mvvm.activity.BaseMvvmActivity;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PostgraduateKnowledgeAct<DB extends ViewDataBinding>
        extends BaseMvvmActivity<DB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile so that the manager assigned inside the lock is visible, fully constructed, to
     * threads that read it without locking.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    Hilt_PostgraduateKnowledgeAct() {
        super();
        init();
    }

    private void init() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_PostgraduateKnowledgeAct.this.injectOnce();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second null test under the lock stops two threads that raced past the first
                // test from each building a manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Creates the component manager which holds the dependency graph of this activity. */
    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    protected void injectOnce() {
        if (!injected) {
            // The flag flips before inject is called, so any repeated context callback on this
            // instance does no further injection.
            injected = true;
            ((PostgraduateKnowledgeInjector) generatedComponent())
                    .inject((PostgraduateKnowledgeAct) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this);
    }
}
