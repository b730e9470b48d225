/*
 * Adds Hilt field injection to an MVP activity: construction registers a listener that injects
 * once a context is available, and the component manager is built lazily and shared by every
 * component lookup. The activity component is cast to the post-detail entry point and injects the
 * concrete subclass. ViewModels obtained through the default factory also come from Hilt.
 */
package com.zenlazo.yixiaoerguo.new_ui.answerquestion.questiondetail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.zenlazo.yixiaoerguo.mvp.presenter.MvpPresenter;
import com.zenlazo.yixiaoerguo.new_base.activity.MvpActivity;

import dagger.hilt.internal.UnsafeCasts;

abstract class InjectableMvpActivity<P extends MvpPresenter> extends MvpActivity<P> implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Volatile so the double-checked read in componentManager() sees a fully built manager from
     * any thread.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Guards inject() so repeated context-available callbacks inject only once.
     */
    private boolean injected = false;

    InjectableMvpActivity() {
        init();
    }

    private void init() {
        // androidx dispatches this listener during ComponentActivity.onCreate, so injected fields
        // are ready once the subclass's call to super.onCreate returns.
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
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            // The object from generatedComponent() must implement AnswerQuesDetailComponent, or this cast throws.
            AnswerQuesDetailComponent component = (AnswerQuesDetailComponent) generatedComponent();

            component.inject(UnsafeCasts.unsafeCast(this));
        }
    }


    /**
     * Returns the default {@link ViewModelProvider.Factory}.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this);
    }
}
