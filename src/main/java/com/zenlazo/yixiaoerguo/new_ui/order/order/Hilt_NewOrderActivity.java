/*
 * Adds Hilt injection to NewOrderActivity on top of BaseSupportActivity. Construction registers a
 * context-available listener. When it fires, injectActivity fetches the component through the
 * lazily created ActivityComponentManager and passes this activity to injectNewOrderActivity,
 * which fills its members. getDefaultViewModelProviderFactory routes view model creation through
 * Hilt's activity factory.
 */
package com.zenlazo.yixiaoerguo.new_ui.order.order;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.base.BaseSupportActivity;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NewOrderActivity<DB extends ViewDataBinding> extends BaseSupportActivity<DB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {



	private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;



	private final Object componentManagerLock = new Object();



	private boolean injected = false;

	Hilt_NewOrderActivity() {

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

		// Double-checked locking: the unlocked check skips the lock once the manager exists, and
		// the locked check stops two threads that both saw null from each building one.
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

			// Set before injecting, so a repeat call, even one made from inside injection, returns
			// without injecting again.
			injected = true;

			((NewOrderActivityComponent) generatedComponent()).injectNewOrderActivity((NewOrderActivity) UnsafeCasts.unsafeCast(this));

		}

	}

	@Override

	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

		// Lets ViewModelProvider build view models found in the Hilt key set, with their
		// dependencies supplied.
		return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this);

	}



}
