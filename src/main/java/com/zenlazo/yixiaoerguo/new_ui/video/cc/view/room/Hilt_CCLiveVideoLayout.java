package com.zenlazo.yixiaoerguo.new_ui.video.cc.view.room;

import android.content.Context;
import android.util.AttributeSet;

import g.m.f.j.d.l_2;
import g.m.i.d_2;
import g.m.i.i_2;

abstract class Hilt_CCLiveVideoLayout extends CCBaseVideoRoomLayout implements d_2 {
    private l_2 componentManager;
    /**
     * Set on first injection so injectIfNeeded injects only once, even though every constructor
     * calls it.
     */
    private boolean injected;
    Hilt_CCLiveVideoLayout(Context context) {
        super(context);
        this.injectIfNeeded();
    }

    @Override
    public final Object H1(){
        return this.x2().H1();
    }

    @Override
    public final l_2 x2(){
        // Created on first use and reused for later calls.
        if(this.componentManager == null) {
            this.componentManager = this.createComponentManager();
        }
        return this.componentManager;
    }

    protected l_2 createComponentManager(){
        return new l_2(this, false);
    }

    protected void injectIfNeeded(){
        if(!this.injected) {
            this.injected = true;
            ((CCLiveVideoLayoutInjector)(this.H1())).inject(((CCLiveVideoLayout)i_2.a(this)));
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
