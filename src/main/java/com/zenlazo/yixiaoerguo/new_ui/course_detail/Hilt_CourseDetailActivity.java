/*
 * Base activity that injects CourseDetailActivity through Hilt. The constructor registers a
 * listener that calls inject once the activity's context becomes available. inject casts the
 * lazily built activity component to CourseDetailComponent and fills the activity's fields once.
 * The component manager is created on first use and cached, and view models get Hilt's activity
 * factory.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_detail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.base.BaseSupportActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CourseDetailActivity<DB extends ViewDataBinding> extends BaseSupportActivity<DB>
        implements GeneratedComponentManagerHolder {
    /**
     * Marked volatile so that a manager published by one thread is seen fully built by other
     * threads, which read it without locking.
     */
    private volatile ActivityComponentManager cachedComponentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    Hilt_CourseDetailActivity() {
        super();
        // Injection waits for the context-available callback instead of running here in the
        // constructor.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) { inject(); }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the unlocked check keeps later calls free of the lock. The
        // second check inside the lock stops two threads that both saw null from building two
        // managers.
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        // The flag turns repeated calls into no-ops, so fields are injected at most once per
        // activity instance.
        if (!injected) {
            injected = true;
            ((CourseDetailComponent) generatedComponent()).inject(UnsafeCasts.<CourseDetailActivity>unsafeCast(this));

        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this);
    }
}
