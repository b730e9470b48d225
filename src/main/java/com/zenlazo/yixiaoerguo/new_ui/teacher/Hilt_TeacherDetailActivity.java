package com.zenlazo.yixiaoerguo.new_ui.teacher;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.zenlazo.yixiaoerguo.jetpack_mvvm.activity.BaseMvvmActivity;

import g.m.i.d_2;
import g.m.i.i_2;

/**
 * Base for TeacherDetailActivity that injects its dependencies once a context becomes available.
 */
public abstract class Hilt_TeacherDetailActivity<DB extends ViewDataBinding> extends BaseMvvmActivity<DB> implements d_2 {
  /**
   * volatile so that threads skipping the lock in x2 see a fully built manager.
   */
  private volatile g.m.f.j.d.a componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_TeacherDetailActivity() {
    super();
    // The listener is registered in the constructor so it is in place before the context becomes
    // available.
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
    // Double-checked locking with componentLock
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
    // The injected flag makes a repeated listener callback or a subclass call a no-op.
    if (!injected) {
      injected = true;
      TeacherDetailActivityComponent activityComponent = ((TeacherDetailActivityComponent) H1());
      activityComponent.injectTeacherDetailActivity((TeacherDetailActivity) i_2.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this);
  }
}
