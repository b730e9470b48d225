package com.zenlazo.yixiaoerguo.new_ui.college.serch;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.base.BaseSupportActivity;

import g.m.i.i_2;

public abstract class Hilt_CollegeSearchActivity<DB extends ViewDataBinding> extends
    BaseSupportActivity<DB> implements g.m.i.d_2 {
  private volatile g.m.f.j.d.a componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_CollegeSearchActivity() {
    // Registered in the constructor so injection runs when a Context first becomes available.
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
  public final Object H1() {
    return x2().H1();
  }

  @Override
  public final g.m.f.j.d.a x2() {
    // Double-checked locking. The field is volatile so a thread that skips the lock still sees a
    // fully built manager, and it is created at most once.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected g.m.f.j.d.a createComponentManager() {
    return new g.m.f.j.d.a(this);
  }

  protected void inject() {
    // The flag makes repeated context callbacks a no-op, so injection happens at most once per
    // instance.
    if (!injected) {
      injected = true;
      ((CollegeSearchActivityComponent) H1()).injectActivity((CollegeSearchActivity) i_2.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this);
  }
}
