/*
 * Gives JointSaleActivity its Hilt wiring: a lazily built activity component manager, a one-time
 * member injection triggered when the activity's context becomes available, and a view model
 * factory that builds Hilt view models. The constructor registers the context listener, the
 * listener calls injectActivity, and injectActivity asks componentManager() for the component and
 * hands this activity to it.
 */
package com.zenlazo.yixiaoerguo.new_ui.order.joint_sale;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.zenlazo.yixiaoerguo.jetpack_mvvm.activity.BaseMvvmActivity;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_JointSaleActivity<DB extends ViewDataBinding> extends BaseMvvmActivity<DB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {



	/**
	 * Volatile so that a manager set inside the lock by one thread is seen fully built by another
	 * thread's unlocked null check.
	 */
	private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;



	private final Object componentManagerLock = new Object();



	/**
	 * Guards injectActivity so that a second firing of the listener does not inject twice.
	 */
	private boolean injected = false;

	Hilt_JointSaleActivity() {

		init();

	}

	private void init() {

		addOnContextAvailableListener(new OnContextAvailableListener() {

			@Override

			public void onContextAvailable(Context context) {

				injectActivity();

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

			synchronized (componentManagerLock) {

				if (componentManager == null) {

					componentManager = createComponentManager();

				}

			}

		}

		return componentManager;

	}



	/**

	 * Creates the component manager of this activity. Subclasses may override it.

	 */

	protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {

		return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);

	}



	/**

	 * Injects the activity's members once, through its generated entry point.

	 */

	protected void injectActivity() {

		if (!injected) {

			injected = true;

			((JointSaleActivityComponent) generatedComponent()).injectJointSaleActivity((JointSaleActivity) UnsafeCasts.unsafeCast(this));

		}

	}

	@Override

	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

		// Lets ViewModelProvider build view models listed in the Hilt key set.
		return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this);

	}



}
