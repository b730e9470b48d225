/*
 * Base class for custom RelativeLayouts. Every constructor stores the context, inflates
 * getLayoutId() into this view, and then calls initView followed by initData. These hooks run
 * inside the superclass constructor, before the subclass's own field initializers. Subclass fields
 * are therefore not yet set when the hooks run.
 */
package com.tortavo.classboardsdk.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class BaseLayout extends RelativeLayout {

    protected Context mContext;

    protected abstract int getLayoutId();

    protected abstract void initView();
    protected abstract void initData();

    protected <T extends View> T bindViewId(int id){
        return findViewById(id);
    }

    public BaseLayout(Context context) {
        super(context);
        init(context);
    }

    public BaseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        mContext = context;
        LayoutInflater.from(mContext).inflate(getLayoutId(), this);

        initView();
        initData();
    }
}
