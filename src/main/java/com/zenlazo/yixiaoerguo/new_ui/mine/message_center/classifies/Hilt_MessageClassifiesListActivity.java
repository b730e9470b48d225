package com.zenlazo.yixiaoerguo.new_ui.mine.message_center.classifies;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.base.BaseSupportActivity;

import g.m.f.j.c.c;
import g.m.i.d_2;
import g.m.i.i_2;

public abstract class Hilt_MessageClassifiesListActivity<DB extends ViewDataBinding> extends BaseSupportActivity<DB>
    implements d_2 {
  private volatile g.m.f.j.d.a component;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_MessageClassifiesListActivity() {
    init();
  }

  private void init() {
    // Injection is tied to the context callback, so messageCommonAction is set once the activity
    // has a context.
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
    // Double-checked locking on a volatile field: createComponentManager runs at most once, even
    // with concurrent callers.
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
    // The flag makes repeat callbacks do nothing, so each activity is injected only once.
    if (!injected) {
      injected = true;
      ((MessageClassifiesListActivityComponent) H1())
          .injectMessageClassifiesListActivity(i_2.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return c.a(this);
  }
}
