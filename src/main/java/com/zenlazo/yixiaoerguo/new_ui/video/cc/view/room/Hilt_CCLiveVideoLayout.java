/*
 * Base for CCLiveVideoLayout that injects the view's dependencies through
 * CCLiveVideoLayoutInjector, taken from its view component. Each of the three constructors calls
 * injectIfNeeded right after its super call. The component manager is created lazily, and the
 * injected flag limits injection to once per instance.
 */
package com.zenlazo.yixiaoerguo.new_ui.video.cc.view.room;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_CCLiveVideoLayout extends CCBaseVideoRoomLayout implements GeneratedComponentManagerHolder {
    private ViewComponentManager componentManager;
    /**
     * Set before inject runs, so a repeated call from another constructor path or a subclass does
     * nothing.
     */
    private boolean injected;
    Hilt_CCLiveVideoLayout(Context context) {
        super(context);
        this.injectIfNeeded();
    }

    @Override
    public final Object generatedComponent(){
        return this.componentManager().generatedComponent();
    }

    @Override
    public final ViewComponentManager componentManager(){
        // Created on first request, so injectIfNeeded can run from the constructor without any
        // earlier setup step.
        if(this.componentManager == null) {
            this.componentManager = this.createComponentManager();
        }
        return this.componentManager;
    }

    protected ViewComponentManager createComponentManager(){
        return new ViewComponentManager(this, false);
    }

    protected void injectIfNeeded(){
        if(!this.injected) {
            this.injected = true;
            ((CCLiveVideoLayoutInjector)(this.generatedComponent())).inject(((CCLiveVideoLayout)UnsafeCasts.unsafeCast(this)));
        }
    }
    Hilt_CCLiveVideoLayout(Context context, Boolean fullFlag) {
        super(context, fullFlag);
        this.injectIfNeeded();
    }

    Hilt_CCLiveVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.injectIfNeeded();
    }
}
