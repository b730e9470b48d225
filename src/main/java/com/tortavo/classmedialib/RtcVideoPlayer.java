/*
 * Shows one participant's video as a movable tile: an injected SurfaceView sits inside a rounded
 * or plain container, with a name bar and a mic icon whose state is driven by the video and audio
 * flags. The cached x, y, w and h fields hold the tile's last known geometry. Drags and the size
 * presets write to them, and updateVideoViewSizeAndPos reapplies them. Touch handling keeps the
 * tile inside the screen and reports down, move, end and tap events to the DragFrameListener.
 * addSurfaceView or addSurfaceViewNoCorner must run before any size, visibility or z-order method,
 * because those dereference surfaceView. The tile's own layout params must be
 * RelativeLayout.LayoutParams.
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

public class RtcVideoPlayer extends BaseLayout {

    /**
     * Horizontal inset, in pixels, that drags may not cross on the left or right. It is static, so
     * one value is shared by every tile.
     */
    public static int paddingX = 0;

    private SurfaceView surfaceView;

    private ImageView cameraIcon, micIcon;
    private TextView nameTV;
    /**
     * Raw screen coordinates of the previous touch event. Each move step is measured from these,
     * not from the initial down point.
     */
    private int lastX, lastY;//记录移动的时候的坐标  
    private int screenWidth;//屏幕的宽度  
    private int screenHeight;//屏幕的高度  

    private RelativeLayout surfaceViewLayout;

    private String uid;
    /**
     * Only downTime is used for tap detection, and only as a millisecond timestamp.
     */
    private SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
    /**
     * Null until the first ACTION_DOWN. The tap check on ACTION_UP guards against that null.
     */
    private Date downTime;

    // 视图位置
    private int x, y, w, h;

    // 拖动事件
    private DragFrameListener mDragFrameListener;

    // 是否被拖动
    private boolean isDrag = false;
    /**
     * When false and the name bar is visible, onTouchEvent consumes every touch and does nothing
     * with it.
     */
    private boolean isEnableDrag = true;

    private ViewGroup bottomView;
    private String name;
    private boolean isTop = true;
    /**
     * 1 means the camera is on, and any other value means off. The same rule holds for audio.
     */
    private int video = 0;
    private int audio = 0;
    private int layer = 0;

    // 默认大小
    private Point normalWH = new Point(76, 57);
    /**
     * Both presets, and the 0.75 factor in setViewSizeForFullWidth, keep a 4:3 ratio: 76x57 and
     * 120x90 are both 4:3.
     */
    private Point bigWH = new Point(120, 90);

    public void setEnableDrag(boolean enableDrag) {
        isEnableDrag = enableDrag;
    }

    public RtcVideoPlayer(Context context) {
        super(context);
    }

    @Override
    protected void initData() {
    }


    @SuppressLint("NewApi")
    public void addSurfaceView(SurfaceView view) {
        this.surfaceView = view;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            view.setOutlineProvider(new TextureVideoViewOutlineProvider(DimenUtil.dip2px(getContext(), 5.0f)));
            surfaceView.setClipToOutline(true);
        }
        surfaceViewLayout.addView(surfaceView);
        // After addView the surface has layout params, generated by the container if it had none,
        // so this is non-null. They are set here directly because setViewSizeNormal returns early
        // while the tile itself has no layout params yet.
        ViewGroup.LayoutParams lp = this.surfaceView.getLayoutParams();
        lp.width = Utils.dip2px(getContext(), normalWH.x);
        lp.height = Utils.dip2px(getContext(), normalWH.y);
        view.setLayoutParams(lp);
        setViewSizeNormal();
    }

    @SuppressLint("NewApi")
    public void addSurfaceViewNoCorner(SurfaceView view) {
        this.surfaceView = view;
        surfaceViewLayout.addView(surfaceView);
        ViewGroup.LayoutParams lp = this.surfaceView.getLayoutParams();
        lp.width = Utils.dip2px(getContext(), normalWH.x);
        lp.height = Utils.dip2px(getContext(), normalWH.y);
        view.setLayoutParams(lp);
        setViewSizeNormal();
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setDragFrameListener(DragFrameListener listener) {
        this.mDragFrameListener = listener;
    }

    public boolean isOpenMic() {
        return audio == 1;
    }

    public boolean isOpenCamera() {
        return video == 1;
    }

    @Override
    protected void initView() {
        //获取屏幕的宽高  
        DisplayMetrics metric = getResources().getDisplayMetrics();
        screenWidth = metric.widthPixels;//这是屏幕的宽度  
        screenHeight = metric.heightPixels;//这是屏幕的高度

        cameraIcon = (ImageView) findViewById(R.id.camera_icon);
        cameraIcon.setSelected(true);

        micIcon = (ImageView) findViewById(R.id.mic_status);
        micIcon.setSelected(false);

        surfaceViewLayout = (RelativeLayout) findViewById(R.id.surfaceView_layout);

        nameTV = (TextView) findViewById(R.id.name_tv);

        bottomView = (ViewGroup) findViewById(R.id.bottom_view);
        updateView();
    }

    /**
     * Takes pixel sizes and resizes both the tile and its surface. It does not update the cached w
     * and h.
     */
    public void setVideoViewSize(int w, int h) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) getLayoutParams();
        if (null == lp) {
            return;
        }
        lp.width = w;
        lp.height = h;
        setLayoutParams(lp);

        // Throws if no surface has been added yet.
        ViewGroup.LayoutParams surfaceParams = surfaceView.getLayoutParams();
        surfaceParams.width = w;
        surfaceParams.height = h;
        surfaceView.setLayoutParams(surfaceParams);
    }

    /**
     * Positions the tile through its left and top margins, which assumes its parent is a
     * RelativeLayout.
     */
    public void setVideoViewPos(int x, int y) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) getLayoutParams();
        if (null == lp) {
            return;
        }
        lp.leftMargin = x;
        lp.topMargin = y;
        setLayoutParams(lp);
    }

    @Override
    public void bringToFront() {
        super.bringToFront();
        surfaceView.setZOrderOnTop(true);
        surfaceView.setZOrderMediaOverlay(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_rtcvideoplayer;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Checked before the GONE test, so a disabled tile with a visible name bar swallows
        // touches entirely.
        if (!isEnableDrag && bottomView.getVisibility() == VISIBLE) {
            return true;
        }

        // While the name bar is hidden, which only setName changes in this class, the tile neither
        // drags nor reports taps.
        if (bottomView.getVisibility() == GONE) {
            return super.onTouchEvent(event);
        }
        int ea = event.getAction();
        Log.d("onTouchEvent:", ea + "");
        switch (ea) {
            case MotionEvent.ACTION_DOWN: {      //按下
                isDrag = false;
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                downTime = new Date(System.currentTimeMillis());
                if (mDragFrameListener != null) {
                    mDragFrameListener.dragDown();
                }
                break;
            }

            case MotionEvent.ACTION_MOVE: {     //移动中
                isDrag = true;
                // The delta since the previous event is applied to the current bounds, giving
                // incremental dragging.
                int dx = (int) event.getRawX() - lastX;
                int dy = (int) event.getRawY() - lastY;

                int left = getLeft() + dx;
                int top = getTop() + dy;
                int right = getRight() + dx;
                int bottom = getBottom() + dy;

                // Clamping keeps the width and height fixed by moving the opposite edge too.
                // Example: paddingX 0, screenWidth 1080, width 200, left 950 gives right 1150.
                // That is over 1080, so right becomes 1080 and left becomes 880.
                if (left < paddingX) {
                    left = paddingX;
                    right = left + getWidth();
                }

                if (right > screenWidth - paddingX) {
                    right = screenWidth - paddingX;
                    left = right - getWidth();
                }

                if (top < 0) {
                    top = 0;
                    bottom = top + getHeight();
                }

                // The vertical limit is the full screen height with no padding, unlike the
                // horizontal one.
                if (bottom > screenHeight) {
                    bottom = screenHeight;
                    top = bottom - getHeight();
                }

                // Fresh params replace the old ones on every move, so any margins or rules other
                // than left and top are dropped while dragging.
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(getWidth(), getHeight());
                lp.leftMargin = left;
                lp.topMargin = top;
                // A drag updates the cached position, so a later updateVideoViewSizeAndPos
                // restores the dragged spot.
                x = left;
                y = top;
                setLayoutParams(lp);

                Log.d("onTouchEvent5:", "position:" + x + ", " + y + ", w=" + getWidth() + ", h:" + getHeight());
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();

                if (null != mDragFrameListener) {
                    mDragFrameListener.dragMoving(top);
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                // dragMoveEnd is sent only if at least one move happened since the last down. It
                // reports the final top margin.
                if (null != mDragFrameListener && isDrag) {
                    isDrag = false;
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) getLayoutParams();
                    mDragFrameListener.dragMoveEnd(lp.topMargin);
                }

                Date upTime = new Date(System.currentTimeMillis());
                // A release under 100 ms after the press counts as a tap. A quick drag can
                // therefore fire both dragMoveEnd and onClick.
                if (downTime != null && upTime.getTime() - downTime.getTime() < 100L) {
                    //点击事件
                    if (null != mDragFrameListener) {
                        mDragFrameListener.onClick(uid);
                    }
                }
                break;
            }

            default:
                break;
        }
        return true;
    }

    public void setVideoViewSizeAndPos(int x, int y, int w, int h) {
        setVideoViewSize(w, h);
        setVideoViewPos(x, y);
    }

    public void setIsTop(boolean top) {
        isTop = top;
    }

    public boolean isTop() {
        return isTop;
    }

    /**
     * Only stores the geometry. Nothing is laid out until updateVideoViewSizeAndPos is called.
     */
    public void setPos(int x, int y, int w, int h) {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
    }

    public int getPosX() {
        return x;
    }

    public void setPosX(int x) {
        this.x = x;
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
     * Stores the flags and refreshes the icons and the video container, so it must not run before
     * initView.
     */
    public void updateMediaStatus(final int video, final int audio) {
        this.video = video;
        this.audio = audio;
        updateView();
    }

    public boolean isShowVideo() {
        // This reads the surface's own visibility, set by showVideo and hidenVideo, not the
        // container that updateView toggles.
        return surfaceView.getVisibility() == VISIBLE;
    }

    public void updateView() {
        // The video flag shows or hides the surface container. The null checks cover calls made
        // before initView has found it.
        if (this.video == 1) {
            if (null != surfaceViewLayout) {
                surfaceViewLayout.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(surfaceViewLayout, VISIBLE);
            }
        } else {
            if (null != surfaceViewLayout) {
                surfaceViewLayout.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(surfaceViewLayout, GONE);
            }
        }

        if (this.audio == 1) {
            micIcon.setSelected(true);
        } else {
            micIcon.setSelected(false);
        }
    }


    /**
     * Also reveals the name bar, which enables dragging and tap handling in onTouchEvent.
     */
    public void setName(String name) {
        this.name = name;
        nameTV.setText(name);
        bottomView.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(bottomView, VISIBLE);
    }

    public void setLayer(int layer) {
        this.layer = layer;
    }

    public int getLayer() {
        return layer;
    }

    /**
     * The height is the width times 0.75, keeping 4:3. This method does not refresh the cached w
     * and h.
     */
    public void setViewSizeForFullWidth() {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) getLayoutParams();
        if (null == lp) {
            return;
        }
        int width = DimenUtil.getScreenWidth(getContext());
        lp.width = Utils.dip2px(getContext(), width);
        lp.height = Utils.dip2px(getContext(), (int) (width * 0.75));
        setLayoutParams(lp);

        ViewGroup.LayoutParams surfaceParams = surfaceView.getLayoutParams();
        surfaceParams.width = Utils.dip2px(getContext(), width);
        surfaceParams.height = Utils.dip2px(getContext(), (int) (width * 0.75));
        surfaceView.setLayoutParams(surfaceParams);
    }

    /**
     * Applies the big preset to the tile and the surface, and caches the pixel size in w and h for
     * later reapplication.
     */
    public void setViewSizeBig() {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) getLayoutParams();
        if (null == lp) {
            return;
        }
        lp.width = Utils.dip2px(getContext(), bigWH.x);
        lp.height = Utils.dip2px(getContext(), bigWH.y);
        setLayoutParams(lp);

        ViewGroup.LayoutParams surfaceParams = surfaceView.getLayoutParams();
        surfaceParams.width = Utils.dip2px(getContext(), bigWH.x);
        surfaceParams.height = Utils.dip2px(getContext(), bigWH.y);
        surfaceView.setLayoutParams(surfaceParams);

        w = Utils.dip2px(getContext(), bigWH.x);
        h = Utils.dip2px(getContext(), bigWH.y);
    }

    /**
     * Applies the normal preset the same way. It is skipped entirely, cache included, when the
     * tile has no layout params yet.
     */
    public void setViewSizeNormal() {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) getLayoutParams();
        if (null == lp) {
            return;
        }
        lp.width = Utils.dip2px(getContext(), normalWH.x);
        lp.height = Utils.dip2px(getContext(), normalWH.y);
        setLayoutParams(lp);

        ViewGroup.LayoutParams surfaceParams = surfaceView.getLayoutParams();
        surfaceParams.width = Utils.dip2px(getContext(), normalWH.x);
        surfaceParams.height = Utils.dip2px(getContext(), normalWH.y);
        surfaceView.setLayoutParams(surfaceParams);

        w = Utils.dip2px(getContext(), normalWH.x);
        h = Utils.dip2px(getContext(), normalWH.y);
    }

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    /**
     * Reapplies the cached geometry, which preset sizing and dragging keep current.
     */
    public void updateVideoViewSizeAndPos() {
        setVideoViewSize(w, h);
        setVideoViewPos(x, y);
    }

    /**
     * Always returns the normal preset, even after setViewSizeBig.
     */
    public Point getWH() {
        return normalWH;
    }

    public void showVideo() {
        surfaceView.setVisibility(VISIBLE);
    }

    public void hidenVideo() {
        surfaceView.setVisibility(GONE);
    }
}
