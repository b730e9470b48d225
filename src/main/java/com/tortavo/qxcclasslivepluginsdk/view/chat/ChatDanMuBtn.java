/*
 * A chat entry bar with a danmu toggle icon and a tip text. Tapping the icon flips isOpen, swaps
 * the icon and reports the new state. Tapping the root asks to open chat, but only when both
 * isEnableChat and isOpenChat are true. updateEnableChat and updateOpenChat let the owner change
 * those two flags, and each call re-renders the tip. startPropertyAnimation animates a view's
 * width and sets the icon from isOpen when it ends.
 */
package com.tortavo.qxcclasslivepluginsdk.view.chat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.classcommonlib.view.base.BaseRelativeLayout;
import com.tortavo.qxcclasslivepluginsdk.R;

public class ChatDanMuBtn extends BaseRelativeLayout {
    private RelativeLayout mainRoot;
    private AppCompatImageView danmuIv;
    private AppCompatTextView chatTipTextView;
    /**
     * isOpen is the danmu toggle state. isOpenChat and isEnableChat together decide whether a root
     * tap opens chat and which tip text shows.
     */
    private boolean isOpen = true;
    private boolean isOpenChat = true;
    private boolean isEnableChat = true;

    /**
     * Both flags must be true. If either one is false, a root tap is silently ignored.
     */
    private boolean isChatEnable(){
        return isEnableChat && isOpenChat;
    }


    public ChatDanMuBtn(Context context) {
        super(context);
    }


    public ChatDanMuBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatDanMuBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }




    @Override
    protected int getLayoutId() {
        return R.layout.view_chatdanmubtn;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mainRoot = bindViewId(R.id.chatdamu_root);
        danmuIv = bindViewId(R.id.danmu_iv);
        chatTipTextView = bindViewId(R.id.chattip_tv);
        mainRoot.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
            }
        });
        danmuIv.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                toggle();
            }
        });
        // A View keeps a single click listener, so this call replaces the empty one set on
        // mainRoot above.
        mainRoot.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(onChatDanMuBtnListener != null && isChatEnable()){
                    onChatDanMuBtnListener.onChatClick();
                }
            }
        });
        // Each initView resets both chat flags to true, then syncs the tip to "tap to chat".
        isOpenChat = true;
        isEnableChat = true;
        updateChatTip();
    }

    /**
     * The animator runs from 1 to 100 over 500 ms, and each step sets target's width to start plus
     * fraction times (end minus start). For example, start 40, end 240 and value 50 give fraction
     * 0.5 and width 140.
     */
    private void startPropertyAnimation(View target, int start, int end){

        //动画值从1到100，按比例计算目标宽度
        final IntEvaluator evaluator = new IntEvaluator();
        ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                //渐变因子
                float fraction = value/100f;
                int width = evaluator.evaluate(fraction, start, end);
                // Changing the width in the LayoutParams has no effect until requestLayout makes
                // the parent measure again.
                target.getLayoutParams().width = width;
                target.requestLayout();
            }


        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // isOpen is read when the animation ends, so a toggle during the 500 ms decides
                // the final icon.
                if(isOpen){
                    danmuIv.setImageResource(R.drawable.danmu_open_btn);
                    chatTipTextView.setVisibility(VISIBLE);
                    VdsAgent.onSetViewVisibility(chatTipTextView, VISIBLE);
                }else {
                    danmuIv.setImageResource(R.drawable.danmu_close_btn);
                }
            }
        });
        //启动动画
        valueAnimator.start();
    }

    /**
     * The icon shows the state after the flip. For example, isOpen true sets the close icon,
     * isOpen becomes false, and the listener gets false.
     */
    private void toggle(){
        if(isOpen){
            danmuIv.setImageResource(R.drawable.danmu_close_btn);
        }else {
            danmuIv.setImageResource(R.drawable.danmu_open_btn);
        }
        isOpen = !isOpen;
        if(onChatDanMuBtnListener!= null){
            onChatDanMuBtnListener.onDanmuClick(isOpen);
        }
    }

    /**
     * 更新聊天提示
     */
    private void updateChatTip(){
        // Being banned takes priority: when isEnableChat is false, the banned text shows even if
        // chat is also closed.
        if(!isEnableChat){
            chatTipTextView.setText("您已被禁言");
        }else if (!isOpenChat){
            chatTipTextView.setText("老师已关闭聊天");
        }else {
            chatTipTextView.setText("点击开始聊天");
        }
    }


    private OnChatDanMuBtnListener onChatDanMuBtnListener;

    public void setOnChatDanMuBtnListener(OnChatDanMuBtnListener onChatDanMuBtnListener) {
        this.onChatDanMuBtnListener = onChatDanMuBtnListener;
    }

    public interface OnChatDanMuBtnListener{
        void onDanmuClick(boolean isOpen);
        void onChatClick();
    }

    /**
     * Both update methods store their flag and then re-render the tip. The root tap reads the new
     * flags on its next click.
     */
    public void updateEnableChat(boolean isEnableChat){
        this.isEnableChat = isEnableChat;
        updateChatTip();
    }

    public void updateOpenChat(boolean isOpenChat){
        this.isOpenChat = isOpenChat;
        updateChatTip();
    }
}
