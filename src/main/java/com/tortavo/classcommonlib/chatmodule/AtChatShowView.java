/*
 * Shows an @-mention message banner that slides in from the left edge to a horizontally centred
 * spot, and slides back out to hide. setData fills the name, message and role label from a
 * ChatShowBean, then show repositions the view through updateView and runs a 300 ms translate
 * animation. close runs the reverse animation and sets the view GONE once it ends. Both animations
 * and updateView read the view's LayoutParams, so the view must already have them, and the
 * centring math treats their width as a pixel size. Taps on the banner go to
 * OnAtChatShowViewListener, and the close button calls close.
 */
package com.tortavo.classcommonlib.chatmodule;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.chatmodule.chatshow.ChatShowBean;
import com.tortavo.classcommonlib.utils.DensityUtil;
import com.tortavo.classcommonlib.utils.DragUtilsX;
import com.tortavo.classcommonlib.utils.dimen.DimenUtil;
import com.tortavo.classcommonlib.view.base.BaseRelativeLayout;

/**
 * 功能：显示@消息的view
 */
public class AtChatShowView extends BaseRelativeLayout {

    private AppCompatTextView nameTv;
    private AppCompatTextView messTv;
    private View closeBtn;
    private View rootView;
    private ChatShowBean chatShowBean;
    private DragUtilsX dragUtils;

    private OnAtChatShowViewListener onAtChatShowViewListener;
    private TextView textView;
    private Handler handler;

    public interface OnAtChatShowViewListener {
        void onClick();
    }

    public AtChatShowView(Context context) {
        super(context);
    }

    public AtChatShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AtChatShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_atchatshow_view;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Handler on the looper of the thread that runs initView; close uses it to apply GONE
        // after the animation callback.
        handler = new Handler(Looper.myLooper());
        nameTv = findViewById(R.id.name_tv);
        messTv = findViewById(R.id.message_tv);
        textView = findViewById(R.id.usertype_tv);
        closeBtn = findViewById(R.id.close_btn);
        rootView = findViewById(R.id.atuser_root_View);
        rootView.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (onAtChatShowViewListener != null) {
                    onAtChatShowViewListener.onClick();
                }
            }
        });
        closeBtn.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                close();
            }
        });

    }

    public void setOnAtChatShowViewListener(OnAtChatShowViewListener onAtChatShowViewListener) {
        this.onAtChatShowViewListener = onAtChatShowViewListener;
    }

    /**
     * Stores the bean and fills the views only when getSs() is non-null, but show runs in either
     * case. Type 1 labels the sender 老师, type 2 labels the sender 助教, and any other type hides the
     * label.
     */
    public void setData(ChatShowBean data) {
        this.chatShowBean = data;
        if (data.getSs() != null) {
            setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(this, VISIBLE);
            messTv.setText(data.getSs());
            nameTv.setText(data.getName());
            messTv.setTextColor(Color.parseColor("#666666"));
            String type = "";
            if (data.getType() == 1) {
                type = "老师";
            } else if (data.getType() == 2) {
                type = "助教";
            }
            // Looks up the same view as the textView field again.
            TextView v = findViewById(R.id.usertype_tv);
            v.setText(type);
            if (!TextUtils.equals("", type)) {
                v.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(v, VISIBLE);
            } else {
                v.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(v, GONE);
            }
        }
        show();
    }

    /**
     * Slide-in animation: X runs from -width - left to 0, where left is the centred margin. With a
     * 1080 px screen and a 600 px width, left = 240 and the start offset is -840, so the banner
     * starts with its left edge at -600, just off screen, and ends at 240.
     */
    private void show() {
        updateView();
        LayoutParams layoutParams = (LayoutParams) getLayoutParams();

        int left = (DensityUtil.getScreenWidth(getContext()) - layoutParams.width) / 2;
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.ABSOLUTE, -layoutParams.width - left,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0);
        translateAnimation.setDuration(300);
        // setFillAfter keeps the view at the animation's end position after it finishes.
        translateAnimation.setFillAfter(true);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        startAnimation(translateAnimation);
    }

    /**
     * Slide-out animation: the reverse of show, running X from 0 to -width - left, then hiding the
     * view.
     */
    public void close() {
        LayoutParams layoutParams = (LayoutParams) getLayoutParams();


        int left = (DensityUtil.getScreenWidth(getContext()) - layoutParams.width) / 2;

        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, -layoutParams.width - left,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0);
        translateAnimation.setDuration(300);
        translateAnimation.setFillAfter(true);


        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting runs setVisibility(GONE) on the handler's looper after this callback has
                // returned.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisibility(GONE);
                        VdsAgent.onSetViewVisibility(AtChatShowView.this, GONE);
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        startAnimation(translateAnimation);

    }

    /**
     * Portrait places the banner at 75% of the screen width from the top, so a 1080 px wide screen
     * gives 810; landscape uses a fixed 50 dp.
     */
    private int getViewTop() {
        int screenWidth = DimenUtil.getScreenWidth();
        int screenHeight = DimenUtil.getScreenHeight();
        if (isVerscreen()) {
            return (int) (screenWidth * 0.75);
        } else {
            return DensityUtil.dp2px(getContext(), 50);
        }
    }

    /**
     * Sets the top margin from getViewTop and centres the banner horizontally, e.g. (1080 - 600) /
     * 2 = 240.
     */
    public void updateView() {

        int topMargin = getViewTop();

        LayoutParams layoutParams = (LayoutParams) getLayoutParams();
        layoutParams.topMargin = topMargin;

        layoutParams.leftMargin = (DensityUtil.getScreenWidth(getContext()) - layoutParams.width) / 2;
        setLayoutParams(layoutParams);

    }

    /**
     * A square screen counts as portrait because the test is width <= height.
     */
    private boolean isVerscreen() {
        int screenWidth = DimenUtil.getScreenWidth();
        int screenHeight = DimenUtil.getScreenHeight();
        if (screenWidth <= screenHeight) {
            return true;
        }
        return false;
    }

    public ChatShowBean getChatShowBean() {
        return chatShowBean;
    }
}
