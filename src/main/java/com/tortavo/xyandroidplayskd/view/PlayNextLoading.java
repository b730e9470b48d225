/*
 * Shows a next-item card with cover and tip, counts down five seconds on screen, then asks
 * OnPlayNextInterface to play next unless the user taps replay first. show() resets the counter,
 * shows the view and schedules runnable. Each run lowers the counter, updates the label and
 * reschedules through counDown(), and hiden() cancels it. The listener must be set before show()
 * for the countdown to lead anywhere and for the replay button to react.
 */
package com.tortavo.xyandroidplayskd.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.classcommonlib.utils.StringUtils;
import com.tortavo.classcommonlib.utils.image.ImageUtils;
import com.tortavo.xyandroidplayskd.R;
import com.tortavo.xyandroidplayskd.view.base.BaseLayout;

public class PlayNextLoading extends BaseLayout {
    private TextView titleView;
    private TextView timeView;
    private View relpayBtn;
    /**
     * Seconds still shown in the label; reset to BOUND by show() and lowered by one per run.
     */
    private int timeRemainingInt;//剩余时间
    private static final int BOUND = 5;//倒计时秒
    private OnPlayNextInterface onPlayNextInterface;
    private ImageView imageView;

    public interface OnPlayNextInterface {
        void onPlayNext();

        void onRePlayClick();
    }

    public PlayNextLoading(Context context) {
        super(context);
    }

    public PlayNextLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayNextLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.playnextloading_view;
    }

    @Override
    protected void initView() {
        imageView = (ImageView) bindViewId(R.id.imageView);
        titleView = (TextView) bindViewId(R.id.titleView);
        relpayBtn = bindViewId(R.id.replay_btn);
        timeView = (TextView) bindViewId(R.id.time_view);
        relpayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Without a listener the tap is ignored and the view stays shown; otherwise it is
                // hidden right after the callback, which also stops the countdown.
                if (onPlayNextInterface != null) {
                    onPlayNextInterface.onRePlayClick();
                    hiden();
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Bound to the looper of the thread that creates the view, so runnable runs on that thread.
     */
    private Handler handler = new Handler(Looper.myLooper());
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            // Trace from show() at uptime 12,345 ms: runs at 13,000 to 17,000 ms take the count
            // from 5 to 0, and the run at 18,000 ms finds 0 and calls onPlayNext, about 5.7 s
            // after show(). The view is not hidden here.
            if (timeRemainingInt <= 0) {
                handler.removeCallbacks(runnable);
                if (onPlayNextInterface != null)
                    onPlayNextInterface.onPlayNext();
                return;
            }
            --timeRemainingInt;
            timeView.setText(timeRemainingInt + "" + "S后自动播放");
            counDown();
        }
    };

    private void counDown() {
        final long SECOND = 1000;
        // 通过计算 确定下一个触发间距
        long now = SystemClock.uptimeMillis();
        // Aligns each tick to the next whole second of uptime; when now is already a multiple of
        // 1000 the delay is a full 1000 ms, never 0.
        long delay = SECOND - (now % SECOND);
        long next = now + delay;
        handler.postAtTime(runnable, next);
    }

    public void setData(String coverUrl, String tip) {
        titleView.setText(tip);
        // When StringUtils reports the URL empty, the image view keeps its previous picture.
        if (!StringUtils.isEmpty(coverUrl))
            ImageUtils.loadImage(imageView, coverUrl);
    }

    public void show() {
        //初始化数据
        timeRemainingInt = BOUND;
        timeView.setText(timeRemainingInt + "" + "S后自动播放");
        //重新显示view
        setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(this, View.VISIBLE);
        //启动计时器
        handler.removeCallbacks(runnable);
        final long SECOND = 1000;
        // 通过计算 确定下一个触发间距
        long now = SystemClock.uptimeMillis();
        long delay = SECOND - (now % SECOND);
        long next = now + delay;
        handler.postAtTime(runnable, next);
    }

    public void hiden() {
        // 移除定时器
        handler.removeCallbacks(runnable);
        // The pending tick is removed before hiding, so onPlayNext cannot fire after hiden().
        setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(this, View.GONE);
    }

    public void setOnPlayNextInterface(OnPlayNextInterface onPlayNextInterface) {
        this.onPlayNextInterface = onPlayNextInterface;
    }

}
