/*
 * Hilt base class for KnowledgeActivity. The constructor registers a context listener that calls
 * inject. inject casts the lazily built component to KnowledgeActivityComponent and runs it once
 * on this activity. componentManager is created at most once using volatile double-checked
 * locking. View models requested without an explicit factory go through Hilt's activity factory.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.base.BaseSupportActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_KnowledgeActivity<DB extends ViewDataBinding> extends BaseSupportActivity<DB> implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_KnowledgeActivity() {
    super();
    init();
  }

  /**
   * Injection waits until a Context is available, because the component manager needs the activity
   * attached before it can build a component.
   */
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
    // The first null check skips the lock once the field is set. The second check, made under the
    // lock, stops two threads from each creating a manager.
    if (componentManager == null) {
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

  /**
   * Inject the Hilt generated component into this Activity.
   */
  protected void inject() {
    // The flag is set before injecting, so a repeat context callback does not inject the activity
    // a second time.
    if (!injected) {
      injected = true;
      ((KnowledgeActivityComponent) generatedComponent()).inject(UnsafeCasts.<KnowledgeActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory is used so that view models bound in the Hilt map can be created.
    return DefaultViewModelFactories.getActivityFactory(this);
  }
}
