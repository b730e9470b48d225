/*
 * A small strip holding one microphone tip text view, which starts hidden and forwards taps to
 * OnTopTipMediaViewListener.onOpenMic. initView binds the view, attaches the click handler and
 * sets a closed-mic icon at its left edge. isShowMicTipView is the only way the tip is shown or
 * hidden afterwards.
 */
package com.tortavo.qxcclasslivepluginsdk.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.classcommonlib.view.base.BaseLinearLayout;
import com.tortavo.qxcclasslivepluginsdk.R;

public class TopTipMediaView extends BaseLinearLayout {

    private AppCompatTextView micTipTV;
    private OnTopTipMediaViewListener onTopTipMediaViewListener;

    public TopTipMediaView(Context context) {
        super(context);
    }

    public TopTipMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopTipMediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_topview_media;
    }

    @Override
    protected void initView() {
        micTipTV = (AppCompatTextView) bindViewId(R.id.mic_tip_view);
        // Hidden until isShowMicTipView(true) is called; the visibility change is also reported to
        // VdsAgent.
        micTipTV.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(micTipTV, GONE);
        micTipTV.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Taps are ignored when no listener has been set.
                if (onTopTipMediaViewListener != null) {
                    onTopTipMediaViewListener.onOpenMic();
                }
            }
        });

        Resources resources = getResources();
        Drawable micClose = resources.getDrawable(R.drawable.mic_close_icon);
        // setCompoundDrawables draws using the drawable's own bounds, so they must be set first.
        // Left 10 to right 57 gives a 47 px width, shifted 10 px, and top 0 to bottom 65 gives a
        // 65 px height.
        micClose.setBounds(10, 0, 57, 65);
        micTipTV.setCompoundDrawables(micClose, null, null, null);
    }

    @Override
    protected void initData() {

    }

    public void isShowMicTipView(boolean isShow) {
        int visibility = isShow ? VISIBLE : GONE;
        micTipTV.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(micTipTV, visibility);
    }

    public void setOnTopTipMediaViewListener(OnTopTipMediaViewListener onTopTipMediaViewListener) {
        this.onTopTipMediaViewListener = onTopTipMediaViewListener;
    }

    public interface OnTopTipMediaViewListener {

        void onOpenMic();
    }
}
