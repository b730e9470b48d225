/*
 * Adds Hilt injection to a data-binding MVVM activity. The constructor registers a listener so
 * that, once AndroidX reports a context, injectIfNecessary builds the component manager on first
 * use and calls CollegeMajorAdjustActInjector.inject. ViewModelProvider requests go to Hilt's
 * activity factory.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.adjust_info;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.zenlazo.yixiaoerguo.jetpack_mvvm.activity.BaseMvvmActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CollegeMajorAdjustAct<DB extends ViewDataBinding> extends BaseMvvmActivity<DB> implements GeneratedComponentManagerHolder {
     /**
      * Created only on first use by componentManager(). Volatile so a thread that reads a non-null value also
      * sees a fully built manager.
      */
     private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
     /**
      * Guards only the creation of componentManager.
      */
     private final Object componentManagerLock = new Object();
     /**
      * Read and set only in injectIfNecessary, without locking.
      */
     private boolean injected = false;

    /**
     * Package-private, so only classes in this package can subclass it.
     */
    Hilt_CollegeMajorAdjustAct() {
        init();
    }

     private void init() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            injectIfNecessary();
          }
        });
    }

    @Override
     public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

     @Override
     public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads that both saw null from each creating one.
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
    * Creates the component manager for this activity. Subclasses can override to provide custom instances.
    */
    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
      return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

  /**
   * Injects this activity through its injector on the first call only.
   */
     protected void injectIfNecessary() {
            if (!injected) {
              // Set before inject, so a reentrant call does not inject twice, and a failed inject
              // is not retried.
              injected = true;
        ((CollegeMajorAdjustActInjector) generatedComponent()).inject(((CollegeMajorAdjustAct) UnsafeCasts.unsafeCast(this)));
      }
  }

      @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
            // ViewModelProviders built on this activity without an explicit factory use Hilt's,
            // which can create Hilt-bound view models.
            return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this);
   }
}
