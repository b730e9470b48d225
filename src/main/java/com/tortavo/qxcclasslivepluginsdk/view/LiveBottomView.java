/*
 * Bottom bar with a chat entry box. Taps on the box go to an OnLiveBottomViewListener only while
 * chat is enabled. setChatEnable switches that flag and also swaps the box's text between a prompt
 * to type and a muted notice.
 */
package com.tortavo.qxcclasslivepluginsdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.tortavo.classcommonlib.view.base.BaseRelativeLayout;
import com.tortavo.qxcclasslivepluginsdk.R;

public class LiveBottomView extends BaseRelativeLayout {
    private TextView chatBoxTv;
    public interface OnLiveBottomViewListener{
        void onChatClick();
    }
    private OnLiveBottomViewListener onLiveBottomViewListener;
    /**
     * Starts as true, so taps are forwarded before setChatEnable is ever called.
     */
    private boolean chatEnable = true;
    public LiveBottomView(Context context) {
        super(context);
    }

    public LiveBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_bottom_view;
    }

    @Override
    protected void initView() {
        chatBoxTv = bindViewId(R.id.chat_box_tv);
    }

    @Override
    protected void initData() {
        // The listener reads chatEnable at tap time, so later setChatEnable calls take effect
        // without registering it again.
        chatBoxTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(chatEnable){
                    if(onLiveBottomViewListener != null){
                        onLiveBottomViewListener.onChatClick();
                    }
                }
            }
        });
    }

    /**
     * Uses chatBoxTv, so it must only be called after initView has bound that view.
     */
    public void setChatEnable(boolean chatEnable) {
        chatBoxTv.setText(chatEnable?"说点什么...":"已被禁言");
        this.chatEnable = chatEnable;
    }

    public void setOnLiveBottomViewListener(OnLiveBottomViewListener onLiveBottomViewListener) {
        this.onLiveBottomViewListener = onLiveBottomViewListener;
    }
}
