/*
 * Base for SaleDescActivity that injects its fields through Hilt once the activity's context
 * becomes available. A listener added in the constructor calls injectActivity. That method takes
 * the SaleDescActivityComponent from the shared component manager and injects this object, cast to
 * SaleDescActivity, at most once. The manager is created on first use and reused by
 * generatedComponent and componentManager, and the default ViewModel factory also comes from Hilt.
 */
package com.zenlazo.yixiaoerguo.home.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.zenlazo.yixiaoerguo.global.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class SaleDescInjectActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    SaleDescInjectActivity() {
        init();
    }

    private void init() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The volatile field plus a second null check inside the lock let only one manager be
        // created, while later calls read it without locking.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    // Subclasses can override this method to provide a custom component manager
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        // The flag stops a repeated listener callback from injecting again.
        if (!injected) {
            injected = true;
            ((SaleDescActivityComponent) generatedComponent()).inject(UnsafeCasts.<SaleDescActivity>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this);
    }
}
