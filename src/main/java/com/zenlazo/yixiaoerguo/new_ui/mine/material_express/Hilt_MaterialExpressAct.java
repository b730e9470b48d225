package com.zenlazo.yixiaoerguo.new_ui.mine.material_express;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.zenlazo.yixiaoerguo.mvp.presenter.MvpPresenter;
import com.zenlazo.yixiaoerguo.new_base.activity.MvpActivity;

import g.m.f.j.c.c;
import g.m.i.d_2;
import g.m.i.i_2;

/**
 * A class extending {@link MvpActivity} when hilt is enabled.
 */
public abstract class Hilt_MaterialExpressAct<P extends MvpPresenter> extends MvpActivity<P>
    implements d_2 {
  private volatile g.m.f.j.d.a component;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_MaterialExpressAct() {
    init();
  }

  private void init() {
    // Injection is tied to the context callback, so fields are set once the activity has a
    // context.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectOnce();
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
    // with concurrent callers, and every thread sees the built manager.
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

  protected void injectOnce() {
    // The flag turns repeat context callbacks into no-ops, so each instance is injected only once.
    if (!injected) {
      injected = true;
      ((MaterialExpressActComponent) H1())
          .injectMaterialExpressAct(i_2.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return c.a(this);
  }
}
