/*
 * Adds Hilt dependency injection to an activity built on BaseActivity. The constructor registers a
 * listener that runs once the activity has a context, during onCreate. That listener asks
 * componentManager() for the activity component, casts it to NewAddressComponent and injects this
 * object as a NewAddressActivity. The component manager is created lazily and shared by every
 * later call. View models obtained through the default factory are created by Hilt as well.
 */
package com.zenlazo.yixiaoerguo.mine.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.zenlazo.yixiaoerguo.global.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class InjectableBaseActivity extends BaseActivity implements GeneratedComponentManagerHolder {

    /**
     * Volatile so that a thread which sees a non-null value outside the lock also sees a fully
     * built manager.
     */
    private volatile ActivityComponentManager component;
    private final Object lock = new Object();
    /**
     * Set on the first injection so that any later call to injectNewAddressActivity does nothing.
     */
    private boolean injected = false;

    InjectableBaseActivity() {
        init();
    }

    private void init() {
        // Registered in the constructor so injection happens as soon as a context exists, before
        // later setup code in onCreate reads injected fields.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectNewAddressActivity();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

  /** Returns the component manager, creating it on first use. */
    @Override
    public final ActivityComponentManager componentManager() {
        if (component == null) {
            synchronized (lock) {
                // Checked again inside the lock because another thread may have created the
                // manager after the first check; without it two managers could be built.
                if (component == null) {
                    component = createActivityComponent();
                }
            }
        }
        return component;
    }

    /**
     * Creates the ActivityComponentManager.
     */
    protected ActivityComponentManager createActivityComponent() {
        return new ActivityComponentManager(this);
    }

    protected void injectNewAddressActivity() {
        if (!injected) {
            // The flag is set before injecting, so a re-entrant call made during injection does
            // not inject a second time.
            injected = true;
            ((NewAddressComponent) generatedComponent())
                    .injectNewAddress(UnsafeCasts.<NewAddressActivity>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Delegates to Hilt so view models created for this activity can receive their
        // dependencies from the activity component.
        return DefaultViewModelFactories.getActivityFactory(this);

    }
}
