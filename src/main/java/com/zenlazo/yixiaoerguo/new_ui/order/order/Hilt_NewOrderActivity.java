package com.zenlazo.yixiaoerguo.new_ui.order.order;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.base.BaseSupportActivity;

import g.m.i.i_2;

public abstract class Hilt_NewOrderActivity<DB extends ViewDataBinding> extends BaseSupportActivity<DB> implements g.m.i.d_2 {



	/**
	 * Volatile so that a manager created under the lock is seen fully built by threads that read
	 * it without locking.
	 */
	private volatile g.m.f.j.d.a componentManager;



	private final Object componentManagerLock = new Object();



	private boolean injected = false;

	Hilt_NewOrderActivity() {

		init();

	}

	private void init() {

		// Added in the constructor so that injection happens when the context first becomes
		// available, ahead of the subclass's own onCreate code after its super call.
		addOnContextAvailableListener(new OnContextAvailableListener() {

			@Override

			public void onContextAvailable(Context context) {

				injectActivity();

			}

		});

	}



	@Override

	public final Object H1() {

		return x2().H1();

	}



	@Override

	public final g.m.f.j.d.a x2() {

		if (componentManager == null) {

			synchronized (componentManagerLock) {

				// Rechecked under the lock so that concurrent callers end up sharing one manager.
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

	protected g.m.f.j.d.a createComponentManager() {

		return new g.m.f.j.d.a(this);

	}



	/**

	 * Injects the activity's members once, through its generated entry point.

	 */

	protected void injectActivity() {

		// Ensures the instance is injected at most once.
		if (!injected) {

			injected = true;

			((NewOrderActivityComponent) H1()).injectNewOrderActivity((NewOrderActivity) i_2.a(this));

		}

	}

	@Override

	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

		return g.m.f.j.c.c.a(this);

	}



}
