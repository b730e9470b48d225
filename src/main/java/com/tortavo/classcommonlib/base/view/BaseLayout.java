/*
 * RelativeLayout base class whose constructors all call init(). init() inflates the subclass's
 * getLayoutId() layout directly into this view, then calls initView() and initData(). These hooks
 * run inside the superclass constructor, before the subclass's field initializers. A subclass
 * field with an explicit initializer is therefore reset after initView() has set it.
 */
package com.tortavo.classcommonlib.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 基础View,子类继承后需要复写getLayoutId()方法
 */
public abstract class BaseLayout extends RelativeLayout {

    /**
     * 上下文
     */
    protected Context mContext;

    public BaseLayout(Context context) {
        super( context );
        init( context );
    }

    public BaseLayout(Context context, AttributeSet attrs) {
        super( context, attrs );
        init( context );
    }

    public BaseLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super( context, attrs, defStyleAttr );
        init( context );
    }

    private void init(Context context) {
        mContext = context;
        // 加载布局
        LayoutInflater.from( context ).inflate( getLayoutId(), this );

        // initView runs after inflation so that findViewById can reach the inflated children.
        initView();
        initData();
    }

    /**
     * 复写该方法,将父View上各组件的id设置完毕
     */
    protected abstract void initView();

    protected abstract void initData();

    /**
     * 注入id
     */
    protected abstract int getLayoutId();

    /**
     * The return type is inferred from the assignment. A mismatched type fails with
     * ClassCastException at the caller.
     */
    protected <T extends View> T bindViewId(int id) {
        return findViewById( id );
    }

    /**
     * 简化Toast
     */
    public void showToast(String text) {
        Toast toast = Toast.makeText(getContext(), text, Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
    }
}
