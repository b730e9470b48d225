/*
 * A layout view that pushes the camera preview to a stream address through the helper built in
 * initCameraHelpe. The listener supplies the stream name and its address when
 * startCameraLiveStream runs. closeCameraLiveStream clears both, and updateMediaPushStream closes
 * the stream and then starts it again after 500 ms. A disconnect while the app is in the
 * background sets a flag, and onResume turns that flag into one republish. initCameraHelpe must
 * run after initView has bound cameraLivingView and before any start, close or update call,
 * because those calls use liveHelper without a null check.
 */
package com.tortavo.qxcclasslivepluginsdk.view.verticalscreenlive;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.talrebex.jmedia.laifeng.ui.CameraLivingView;
import com.tortavo.classcommonlib.log.KLog;
import com.tortavo.classcommonlib.utils.OSUtils;
import com.tortavo.classcommonlib.view.base.BaseRelativeLayout;
import com.tortavo.qxcclasslivepluginsdk.R;

public class VerticalScreenLive extends BaseRelativeLayout {

    /**
     * Must be set before a click or startCameraLiveStream, since both call it without a null
     * check.
     */
    private OnVerticalScreenLiveListener onVerticalScreenLiveListener;

    private CameraLivingView cameraLivingView;
    /**
     * Stays null until initCameraHelpe runs.
     */
    private f.j.a.a.a liveHelper;
    /**
     * Set by startCameraLiveStream and cleared by closeCameraLiveStream, so non-null means a
     * stream was started and not yet closed.
     */
    private String camareStreamName;
    private String rtmptAddress;

    /**
     * Written by the disconnect callback and read and reset by onResume.
     */
    private boolean isNeedRePublish = false;
    /**
     * Bound to the main looper, so the delayed restart in updateMediaPushStream runs on the main
     * thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public VerticalScreenLive(Context context) {
        super(context);
    }

    public VerticalScreenLive(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalScreenLive(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnVerticalScreenLiveListener(OnVerticalScreenLiveListener onVerticalScreenLiveListener) {
        this.onVerticalScreenLiveListener = onVerticalScreenLiveListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_verticalscreenlive;
    }

    /**
     * Builds the camera push helper; a disconnect while the app is in the
     * background marks the stream to be republished on resume.
     */
    public void initCameraHelpe() {
        // cameraLivingView is handed to the builder here, so it must already be bound by initView
        // or the builder receives null.
        liveHelper = new f.j.a.a.a.b()
                .m(getContext())
                .h(960, 540)
                .l(960, 540)
                .i(cameraLivingView)
                .g();

        liveHelper.H(true);

        liveHelper.C(new f.j.a.a.l.c.c.b.g_2() {
            @Override
            public void onConnected() {
                KLog.d("test liveConnect onConnected");
            }

            @Override
            public void onConnecting() {
                KLog.d("test liveConnect onConnecting");
            }

            @Override
            public void onDisConnected() {
                KLog.d("test liveConnect onDisConnected");
                // A disconnect while in the foreground is only logged; only a background
                // disconnect schedules a republish.
                if (OSUtils.isAppInBackground(getContext())){
                    isNeedRePublish = true;
                }
            }

            @Override
            public void onNetBad() {
                KLog.d("test liveConnect onNetBad");
            }

            @Override
            public void onNetGood() {
                KLog.d("test liveConnect onNetGood");
            }

            @Override
            public void onPublishFail() {
                KLog.d("test liveConnect onPublishFail");
            }
        });

    }

    @Override
    protected void initData() {
        // Clicks on the camera view and on the layout itself both reach the listener, so a tap
        // anywhere on this view is reported.
        cameraLivingView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onVerticalScreenLiveListener.onClick();
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onVerticalScreenLiveListener.onClick();
            }
        });
    }

    @Override
    protected void initView() {
        cameraLivingView = bindViewId(R.id.verscreen_cameralive);
    }

    /**
     * The host must call this; the flag is cleared first, so repeated resumes republish only once
     * per background disconnect.
     */
    public void onResume() {
        if (isNeedRePublish){
            isNeedRePublish = false;
            updateMediaPushStream();
        }
    }

    public void startCameraLiveStream() {
        liveHelper.D(true);
        liveHelper.x(true);
        camareStreamName = onVerticalScreenLiveListener.getStreamName();
        rtmptAddress = onVerticalScreenLiveListener.getStreamLine(camareStreamName);
        liveHelper.A(rtmptAddress);
        liveHelper.E();
        KLog.d("startCameraLiveStream " + rtmptAddress);
    }

    public void updateMediaPushStream() {
        // Copied before closing because closeCameraLiveStream nulls the field, and the check below
        // would otherwise always see null.
        String streamName = camareStreamName;
        closeCameraLiveStream();
        if (streamName != null) {
            // The restart fetches a fresh name and address from the listener; the saved name only
            // decides whether to restart.
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startCameraLiveStream();
                }
            },500);
        }
    }

    public void closeCameraLiveStream() {
        cameraLivingView.setVisibility(View.GONE);
        // The three stop calls run only when r() or s() returns true, but u() and the field reset
        // always run.
        if (liveHelper.r() || liveHelper.s()) {
            liveHelper.x(false);
            liveHelper.D(false);
            liveHelper.F();
        }
        camareStreamName = null;
        rtmptAddress = null;
        liveHelper.u();
    }

    public String getCamareStreamName() {
        return camareStreamName;
    }

    public interface OnVerticalScreenLiveListener {
        String getStreamName();

        String getStreamLine(String streamName);

        void onClick();
    }
}
