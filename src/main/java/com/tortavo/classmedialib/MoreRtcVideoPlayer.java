/*
 * A floating video tile for one RTC participant: a name bar, mic and camera state icons, and a
 * SurfaceView supplied from outside, which the user can drag around the screen. Position and size
 * are kept in x, y, w and h (pixels). setPos records them and updateVideoViewSizeAndPos applies
 * them to the RelativeLayout params, while drags and the big/normal resize methods write back into
 * them. updateMediaStatus stores the video and audio flags, and updateView maps them to the
 * visibility of the surface area and of the placeholder icons. Touches report down, move, drag end
 * and short taps to a DragFrameListener. The child views looked up in initView must exist before
 * setName or updateView run, and a surface must be added before showVideo, hidenVideo or
 * isShowVideo.
 */
package com.tortavo.classmedialib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tortavo.classmedialib.drag.DragFrameListener;
import com.tortavo.classcommonlib.utils.dimen.DimenUtil;
import com.tortavo.xyandroidplayskd.utils.TextureVideoViewOutlineProvider;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MoreRtcVideoPlayer extends BaseLayout {


    private String uid;
    private TextView nameTV;
    private ImageView cameraIcon;
    private ImageView micIcon;
    private SurfaceView surfaceView;
    private RelativeLayout surfaceViewLayout;
    /**
     * Raw display size in pixels, read in initView and used as the drag bounds.
     */
    private int screenWidth, screenHeight;
    /**
     * Set by any MOVE after a DOWN; on UP it decides whether dragMoveEnd is reported.
     */
    private boolean isDrag = false;
    /**
     * Raw screen coordinates of the previous touch event, so each MOVE shifts the tile by only the
     * distance since that event.
     */
    private int lastX, lastY;
    private DragFrameListener mDragFrameListener;
    private SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Time of the last DOWN; an UP less than 100 ms later counts as a tap.
     */
    private Date downTime;
    private ViewGroup bottomView;
    private String name;
    private ImageView rtcMicImageView;
    private ImageView rtcNonoImageView;
    private boolean isTop = true;
    private int video = 0;  // 1 打开摄像头  0关闭摄像头
    private int audio = 0;   // 1打开麦克风  0 关闭麦克风
    /**
     * Stored left, top, width and height in pixels; setVideoViewPos and setVideoViewSize do not
     * update them.
     */
    private int x,y,w,h;
    private int layer = 0;


    private boolean isEnableDrag = true;//能否移动
    /**
     * Both sizes are in dp and have a 4:3 ratio; they are converted with dip2px wherever they are
     * applied.
     */
    private Point normalWH = new Point(76, 57); // dp
    private Point bigWH = new Point(120, 90); // dp

    public MoreRtcVideoPlayer(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_morertcvideoplayer;
    }

    @Override
    protected void initData() {

    }

    public int getLayer() {
        return layer;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setIsTop(boolean isTop) {
        this.isTop = isTop;
    }


    /**
     * Only the value 1 counts as open; any other value reads as closed.
     */
    public boolean isOpenCamera() {
        return video == 1;
    }

    public boolean isOpenMic() {
        return audio == 1;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }


    public void setPos(int x, int y, int w, int h) {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
    }

    public void setPosX(int x) {
        this.x = x;
    }

    public void setLayer(int layer) {
        this.layer = layer;
    }


    public void setDragFrameListener(DragFrameListener dragFrameListener) {
        this.mDragFrameListener = dragFrameListener;
    }


    /**
     * Showing the bottom bar also turns on drag and tap handling, since onTouchEvent passes
     * touches through while that bar is GONE.
     */
    public void setName(String name) {
        this.name = name;
        nameTV.setText(name);
        bottomView.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(bottomView, VISIBLE);
    }

    public String getUid() {
        return uid;
    }

    public int getPosX() {
        return x;
    }

    public int getPosY() {
        return y;
    }

    public int getPosW() {
        return w;
    }

    public int getPosH() {
        return h;
    }

    /**
     * Returns the dp normal size, not the current size, and hands out the Point object itself, so
     * changing it changes later normal sizing.
     */
    public Point getWH() {
        return normalWH;
    }

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    /**
     * Does nothing until the view has layout params; the cast requires a RelativeLayout parent.
     */
    public void setVideoViewPos(int x, int y) {

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) this.getLayoutParams();

        if (lp == null) {
            return;
        }

        lp.leftMargin = x;
        lp.topMargin = y;

        this.setLayoutParams(lp);
    }

    /**
     * 设置视频窗体大小
     * @param w
     * @param h
     */
    public void setVideoViewSize(int w, int h) {
        // Sets both this tile and the surface to w by h pixels; the stored w and h fields are left
        // as they are.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) this.getLayoutParams();

        if (lp == null) {
            return;
        }

        lp.width = w;
        lp.height = h;

        this.setLayoutParams(lp);

        if (this.surfaceView != null) {
            ViewGroup.LayoutParams surfaceParams = this.surfaceView.getLayoutParams();
            surfaceParams.width = w;
            surfaceParams.height = h;
            this.surfaceView.setLayoutParams(surfaceParams);
        }

    }


    /**
     * 更新视频窗体大小和位置
     */
    public void updateVideoViewSizeAndPos() {
        // Re-applies the stored fields, for example after setPos or a layout change.
        setVideoViewSize(w,h);
        setVideoViewPos(x,y);
    }


    /**
     * 设置视频窗体大小和位置
     */
    public void setVideoViewSizeAndPos(int x, int y, int w, int h) {

        setVideoViewSize(w,h);
        setVideoViewPos(x,y);
    }

    /**
     * 显示视频窗
     */
    public void showVideo() {
        surfaceView.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏视频窗
     */
    public void hidenVideo() {
        surfaceView.setVisibility(View.GONE);
    }

    /**
     * 判断视频是否显示
     * @return
     */
    public boolean isShowVideo() {
        if (surfaceView.getVisibility() == View.VISIBLE) {
            return true;
        }

        return false;
    }

    /**
     * 设置全屏宽
     */
    public void setViewSizeForFullWidth() {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) this.getLayoutParams();

        if (lp == null) {
            return;
        }

        // Height is 0.75 of the width; a width of 400 gives 300, and both numbers then go through
        // dip2px. The stored w and h fields are not changed.
        int nWidth = DimenUtil.getScreenWidth(getContext());
        int nHeight = (int) (nWidth * 0.75);

        lp.width = Utils.dip2px(getContext(), nWidth);
        lp.height = Utils.dip2px(getContext(), nHeight);

        this.setLayoutParams(lp);

        if (this.surfaceView != null) {
            ViewGroup.LayoutParams surfaceParams = this.surfaceView.getLayoutParams();
            surfaceParams.width = Utils.dip2px(getContext(), nWidth);
            surfaceParams.height = Utils.dip2px(getContext(), nHeight);
            this.surfaceView.setLayoutParams(surfaceParams);
        }

    }

    /**
     * 放大
     */
    public void setViewSizeBig() {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) this.getLayoutParams();

        if (lp == null) {
            return;
        }

        lp.width = Utils.dip2px(getContext(), bigWH.x);
        lp.height = Utils.dip2px(getContext(), bigWH.y);

        this.setLayoutParams(lp);

        if (this.surfaceView != null) {
            ViewGroup.LayoutParams surfaceParams = this.surfaceView.getLayoutParams();
            surfaceParams.width = Utils.dip2px(getContext(), bigWH.x);
            surfaceParams.height = Utils.dip2px(getContext(), bigWH.y);
            this.surfaceView.setLayoutParams(surfaceParams);
        }

        // Recording the pixel size lets a later updateVideoViewSizeAndPos keep the big size; at
        // density 2 this is 240 by 180.
        w = Utils.dip2px(getContext(), bigWH.x);
        h = Utils.dip2px(getContext(), bigWH.y);

    }

    /**
     * 恢复缩放
     */
    public void setViewSizeNormal() {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) this.getLayoutParams();

        if (lp == null) {
            return;
        }

        lp.width = Utils.dip2px(getContext(), normalWH.x);
        lp.height = Utils.dip2px(getContext(), normalWH.y);

        this.setLayoutParams(lp);

        if (this.surfaceView != null) {
            ViewGroup.LayoutParams surfaceParams = this.surfaceView.getLayoutParams();
            surfaceParams.width = Utils.dip2px(getContext(), normalWH.x);
            surfaceParams.height = Utils.dip2px(getContext(), normalWH.y);
            this.surfaceView.setLayoutParams(surfaceParams);
        }

        // At density 2 this stores 152 by 114 pixels.
        w = Utils.dip2px(getContext(), normalWH.x);
        h = Utils.dip2px(getContext(), normalWH.y);

    }

    /**
     * Shared by every instance: the horizontal gap a drag must keep from the left and right screen
     * edges.
     */
    public static int paddingX;

    @Override
    protected void initView() {

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        cameraIcon = (ImageView) findViewById(R.id.camera_icon);
        cameraIcon.setSelected(true);
        micIcon = (ImageView) findViewById(R.id.mic_status);
        micIcon.setSelected(false);
        surfaceViewLayout = (RelativeLayout) findViewById(R.id.surfaceView_layout);
        nameTV = (TextView) findViewById(R.id.name_tv);
        bottomView = (ViewGroup) findViewById(R.id.bottom_view);
        rtcMicImageView = (ImageView) findViewById(R.id.rtc_mic_id);
        rtcNonoImageView = (ImageView) findViewById(R.id.rtc_none_id);

        // Applies the default video 0 and audio 0, which hides the surface area and shows the
        // placeholder with no mic.
        updateView();
    }

    /**
     * 开启渲染
     * @param surfaceView
     */
    @SuppressLint("NewApi")
    public void addSurfaceView(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
        // From API 21 the surface is clipped to an outline with a 5 dp radius.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            surfaceView.setOutlineProvider(new TextureVideoViewOutlineProvider(DimenUtil.dip2px(getContext(), 5)));
            this.surfaceView.setClipToOutline(true);
        }

        surfaceViewLayout.addView(surfaceView);
        ViewGroup.LayoutParams lParams = this.surfaceView.getLayoutParams();
        // The surface is sized here and sized again inside setViewSizeNormal, which also resizes
        // the tile and resets w and h; if the tile has no layout params yet, that call returns
        // before touching either.
        lParams.width = Utils.dip2px(getContext(), normalWH.x);
        lParams.height = Utils.dip2px(getContext(), normalWH.y);
        surfaceView.setLayoutParams(lParams);
        setViewSizeNormal();
    }

    /**
     * 开启渲染
     * @param surfaceView
     */
    @SuppressLint("NewApi")
    public void addSurfaceViewNoCorner(SurfaceView surfaceView) {
        // Same as addSurfaceView but without the clipped outline.
        this.surfaceView = surfaceView;

        surfaceViewLayout.addView(surfaceView);
        ViewGroup.LayoutParams lParams = this.surfaceView.getLayoutParams();
        lParams.width = Utils.dip2px(getContext(), normalWH.x);
        lParams.height = Utils.dip2px(getContext(), normalWH.y);
        surfaceView.setLayoutParams(lParams);
        setViewSizeNormal();
    }


    // 设置视频可以移动
    public void setEnableDrag(boolean enableDrag) {
        isEnableDrag = enableDrag;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // 非法拖动判断
        if (!isEnableDrag && bottomView.getVisibility() == View.VISIBLE) {
            return true;
        }

        if (bottomView.getVisibility() == View.GONE) {
            return super.onTouchEvent(event);
        }

        int actionId = event.getAction();
        Log.d("onTouchEvent:", "" + actionId);
        switch (actionId) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture starts as a possible tap.
                isDrag = false;
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                downTime = new Date(System.currentTimeMillis());
                if (mDragFrameListener != null) {
                    mDragFrameListener.dragDown();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                isDrag = true;
                int left = getLeft();
                int right = getRight();
                int top = getTop();
                int bottom = getBottom();

                // Clamping checks left, then right, then top, then bottom, so when the tile is
                // wider than the allowed area the right bound wins. With paddingX 10, screenWidth
                // 1080, width 200, left 900 and dx 50: l is 950 and r is 1150, which exceeds 1070,
                // so r becomes 1070 and l becomes 870.
                int dx = (int) event.getRawX() - lastX;
                int dy = (int) event.getRawY() - lastY;
                int l = left + dx;
                int b = bottom + dy;
                int r = right + dx;
                int t = top + dy;

                if (l < paddingX) {
                    l = paddingX;
                    r = l + getWidth();
                }

                if (r > screenWidth - paddingX) {
                    r = screenWidth - paddingX;
                    l = r - getWidth();
                }

                if (t < 0) {
                    t = 0;
                    b = t + getHeight();
                }

                if (b > screenHeight) {
                    b = screenHeight;
                    t = b - getHeight();
                }

                // The fresh params hold only the size and the two margins; any rules from the old
                // params are dropped.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(getWidth(), getHeight());

                layoutParams.leftMargin = l;
                layoutParams.topMargin = t;

                // Keeping x and y current means a later updateVideoViewSizeAndPos does not move
                // the tile back.
                x = l;
                y = t;

                setLayoutParams(layoutParams);
                //让后面的view重新布局。
                Log.d("onTouchEvent5:", "position:" + l + ", " + t + ", " + "w=" + getWidth() + ", h:" + getHeight());

                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();

                if (mDragFrameListener != null) {
                    // Reports the new top margin in pixels.
                    mDragFrameListener.dragMoving(t);
                }

                break;
            case MotionEvent.ACTION_UP:

                // dragMoveEnd fires only if a MOVE happened since DOWN.
                if (mDragFrameListener != null && isDrag) {
                    isDrag = false;
                    RelativeLayout.LayoutParams RlayoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
                    mDragFrameListener.dragMoveEnd(RlayoutParams.topMargin);
                }

                Date upTime = new Date(System.currentTimeMillis());
                // The tap test uses elapsed time alone, so a drag shorter than 100 ms reports both
                // dragMoveEnd and onClick.
                if (downTime != null && (upTime.getTime() - downTime.getTime()) < 100) {
                    if (mDragFrameListener != null) {
                        mDragFrameListener.onClick(uid);
                    }
                }

                break;
            default:
                break;
        }


        // Once the bar is visible, every event is consumed so that later events of the gesture
        // keep arriving here.
        return true;
    }

    /**
     * 更新音视频状态
     * @param video                 1打开 0 关闭
     * @param audio                1打开 0 关闭
     */
    public void updateMediaStatus(int video, int audio) {
        this.video = video;
        this.audio = audio;
        updateView();
    }

    /**
     * video 1 shows the surface area and hides both placeholders. Otherwise the surface area is
     * hidden, and audio 0 shows rtcNonoImageView while audio 1 shows rtcMicImageView; other audio
     * values leave the placeholders as they were. micIcon is selected only when audio is 1.
     */
    public void updateView() {
        if (video == 1) {
            if (surfaceViewLayout != null) {
                surfaceViewLayout.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(surfaceViewLayout, VISIBLE);
            }
        } else {
            if (surfaceViewLayout != null) {
                surfaceViewLayout.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(surfaceViewLayout, GONE);
            }
        }

        if (audio == 1) {
            micIcon.setSelected(true);
        } else {
            micIcon.setSelected(false);
        }

        if (video == 1) {
            rtcMicImageView.setVisibility(View.GONE);
            rtcNonoImageView.setVisibility(View.GONE);
        } else {
            if (audio == 0) {
                rtcNonoImageView.setVisibility(View.VISIBLE);
                rtcMicImageView.setVisibility(View.GONE);
            } else if (audio == 1) {
                rtcMicImageView.setVisibility(View.VISIBLE);
                rtcNonoImageView.setVisibility(View.GONE);
            }
        }

    }


    @Override
    public void bringToFront() {
        // A SurfaceView draws on its own surface, so raising the view alone does not raise the
        // video; the z-order calls place the surface above the window as well.
        super.bringToFront();
        if (this.surfaceView != null) {
            this.surfaceView.setZOrderOnTop(true);
            this.surfaceView.setZOrderMediaOverlay(true);
        }
    }

}
