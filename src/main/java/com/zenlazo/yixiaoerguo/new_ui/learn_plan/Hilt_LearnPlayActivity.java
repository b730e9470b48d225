/*
 * Base activity that wires Dagger Hilt member injection into a data-binding activity. The
 * constructor registers a context-available listener, so inject runs once the activity has a
 * context. inject looks up the activity component through a lazily created
 * ActivityComponentManager and passes this instance, cast to LearnPlayActivity, to
 * LearnPlayActivityInjector. The same manager backs generatedComponent, and ViewModels requested
 * without an explicit factory come from Hilt's activity factory.
 */
package com.zenlazo.yixiaoerguo.new_ui.learn_plan;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.base.BaseSupportActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LearnPlayActivity<DB extends ViewDataBinding> extends
        BaseSupportActivity<DB> implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so the double-checked lock in componentManager hands other threads a fully built
     * manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    Hilt_LearnPlayActivity() {
        super();
        init();
    }

    private void init() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            // The second null check inside the lock stops two racing threads from each creating a
            // manager.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    // Members are injected only once, on the first available context.
    protected void inject() {
        if (!injected) {
            injected = true;
            ((LearnPlayActivityInjector) generatedComponent()).inject(
                    UnsafeCasts.<LearnPlayActivity>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this);
    }
}
