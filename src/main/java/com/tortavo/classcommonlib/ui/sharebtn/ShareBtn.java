/*
 * Custom layout holding a share button and a close button, and forwarding each tap to a single
 * listener. getLayoutId names view_share_btn as the layout, and initView finds both buttons.
 * initView then routes the share tap to shareClick and the close tap to shareClose. Taps made
 * while no listener is set do nothing.
 */
package com.tortavo.classcommonlib.ui.sharebtn;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.view.base.BaseRelativeLayout;

public class ShareBtn extends BaseRelativeLayout {

    private View shareBtn;
    private View closeBtn;

    public ShareBtn(Context context) {
        super(context);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.view_share_btn;
    }

    @Override
    protected void initView() {
        shareBtn = findViewById(R.id.share_btn);
        closeBtn = findViewById(R.id.share_close_btn);
        // The listener field is read at tap time, so a listener set or replaced after initView
        // still receives clicks.
        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (onShareBtnListener != null){
                    onShareBtnListener.shareClick();
                }
            }
        });

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (onShareBtnListener != null){
                    onShareBtnListener.shareClose();
                }
            }
        });
    }

    /**
     * There is no data to load; all setup happens in initView.
     */
    @Override
    protected void initData() {

    }


    public interface OnShareBtnListener{
        void shareClick();
        void shareClose();
    }

    /**
     * Only one listener is kept, and each setter call replaces the previous one.
     */
    private OnShareBtnListener onShareBtnListener;

    public void setOnShareBtnListener(OnShareBtnListener onShareBtnListener) {
        this.onShareBtnListener = onShareBtnListener;
    }

    public ShareBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShareBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
