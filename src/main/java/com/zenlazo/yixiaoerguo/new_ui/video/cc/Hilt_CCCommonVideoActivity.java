package com.zenlazo.yixiaoerguo.new_ui.video.cc;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.base.BaseSupportActivity;

import g.m.i.d_2;
import g.m.i.i_2;

public abstract class Hilt_CCCommonVideoActivity<DB extends ViewDataBinding> extends BaseSupportActivity<DB> implements d_2 {
  private volatile g.m.f.j.d.a component;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_CCCommonVideoActivity() {
    super();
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
    // Double-checked locking: the volatile field lets the unlocked read see a fully built object,
    // and the second check under the lock stops two threads from each creating one.
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = createComponentManager();
        }
      }
    }
    return component;
  }

  protected g.m.f.j.d.a createComponentManager() {
    return new g.m.f.j.d.a(this);
  }

  protected void inject() {
    // The flag keeps injection to at most once per instance, even if the context listener fires
    // again.
    if (!injected) {
      injected = true;
      ((CCCommonVideoInjector) H1()).injectActivity((CCCommonVideoActivity) i_2.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return g.m.f.j.c.c.a(this);
  }
}
