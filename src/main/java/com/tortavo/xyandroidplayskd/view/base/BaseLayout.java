/*
 * Base RelativeLayout that fixes an initialization order for subclasses. Every constructor calls
 * init, which stores the context, inflates the layout from getLayoutId into this view, then runs
 * initView and then initData. These hooks run inside the superclass constructor, so subclass
 * fields that have initializers are not yet assigned when the hooks execute.
 */
package com.tortavo.xyandroidplayskd.view.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;

public abstract class BaseLayout extends RelativeLayout {

    protected Context mContext;

    public BaseLayout(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(getLayoutId(), this);
        initView();
        initData();
    }

    /**
     * 获取布局ID
     */
    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    @SuppressWarnings("unchecked")
    protected <T extends View> T bindViewId(int viewId) {
        // Unchecked cast: the caller's target type decides T, so a mismatched view type only fails
        // with a ClassCastException where the result is assigned.
        return (T) findViewById(viewId);
    }

    public void showToast(String content) {
        Toast toast = Toast.makeText(getContext(), content, Toast.LENGTH_SHORT);
        toast.show();
        // The toast is shown first and then handed to VdsAgent.
        VdsAgent.showToast(toast);
    }

    public BaseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

}
