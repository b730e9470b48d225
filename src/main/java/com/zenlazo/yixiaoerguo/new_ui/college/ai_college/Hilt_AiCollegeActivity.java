package com.zenlazo.yixiaoerguo.new_ui.college.ai_college;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.base.BaseSupportActivity;

import g.m.i.i_2;

/** Base class that performs Hilt injection for {@link AiCollegeActivity}. */
public abstract class Hilt_AiCollegeActivity<DB extends ViewDataBinding> extends BaseSupportActivity<DB>
    implements g.m.i.d_2 {
  /**
   * Volatile so the unlocked first check in x2 sees a fully constructed manager.
   */
  private volatile g.m.f.j.d.a cachedComponentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_AiCollegeActivity() {
    init();
  }

  private void init() {
    // Injection waits until the activity's context is available rather than running in the
    // constructor.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object H1() {
    return x2().H1();
  }

  @Override
  public final g.m.f.j.d.a x2() {
    // Double-checked: the lock is taken only while unset, so the manager is created at most once.
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  protected g.m.f.j.d.a createComponentManager() {
    return new g.m.f.j.d.a(this);
  }

  protected void inject() {
    if (!injected) {
      // Set before the call, so a repeated callback never injects twice.
      injected = true;
      ((AiCollegeActivityInjector) H1()).injectAiCollegeActivity(
          (AiCollegeActivity) i_2.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this);
  }
}
