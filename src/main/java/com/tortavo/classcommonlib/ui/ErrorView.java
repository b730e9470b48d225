/*
 * A load-failure placeholder whose refresh button forwards taps to OnErrorViewListener. The
 * listener is read when a tap happens, so it can be set at any time after the view is created.
 */
package com.tortavo.classcommonlib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.view.base.BaseRelativeLayout;

/**
 * <pre>
 *     desc   : 加载失败
 * </pre>
 */
public class ErrorView extends BaseRelativeLayout {

    private AppCompatTextView refreshBtn;
    private OnErrorViewListener onErrorViewListener;

    public ErrorView(Context context) {
        super(context);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ErrorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.view_error;
    }

    @Override
    protected void initView() {
        refreshBtn = findViewById(R.id.refresh_btn);
    }

    @Override
    protected void initData() {
        // The click handler uses refreshBtn, so this relies on initView having run first;
        // otherwise refreshBtn would be null.
        initEvent();
    }

    private void initEvent() {
        refreshBtn.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (onErrorViewListener != null) {
                    onErrorViewListener.onRefreshClickEvent();
                }
            }
        });
    }

    public void setOnErrorViewListener(OnErrorViewListener onErrorViewListener) {
        this.onErrorViewListener = onErrorViewListener;
    }

    /**
     * <p>描述：刷新点击事件回调接口</p>
     *
     */
    public interface OnErrorViewListener {
        /**
         * 重新加载
         */
        void onRefreshClickEvent();
    }

}
