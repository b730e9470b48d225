package com.zenlazo.yixiaoerguo.new_ui.answerquestion.questiondetail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.zenlazo.yixiaoerguo.mvp.presenter.MvpPresenter;
import com.zenlazo.yixiaoerguo.new_base.activity.MvpActivity;

import g.m.i.i_2;

/**
 * Injection runs from an OnContextAvailableListener registered in the constructor, so it is in
 * place before onCreate.
 */
abstract class InjectableMvpActivity<P extends MvpPresenter> extends MvpActivity<P> implements g.m.i.d_2 {

    private volatile g.m.f.j.d.a componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    InjectableMvpActivity() {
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
        // Double-checked locking: volatile lets the unlocked read see a fully built manager, and
        // createComponentManager runs at most once per activity.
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
        // The flag turns repeated context-available callbacks into no-ops.
        if (!injected) {
            injected = true;
            // The object from H1 must implement AnswerQuesDetailComponent, or this cast throws.
            AnswerQuesDetailComponent component = (AnswerQuesDetailComponent) H1();

            component.inject(i_2.a(this));
        }
    }


    /**
     * Returns the default {@link ViewModelProvider.Factory}.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return g.m.f.j.c.c.a(this);
    }
}
