/*
 * Container holding at most one child, either a whiteboard view or an RTCVideoPlayerView,
 * stretched to fill it. addChildView replaces whatever is there, reports the new child's kind to
 * the listener and, for a video tile, starts rendering. removeChildView reports the empty state.
 * Every query looks only at child 0. The listener is called without a null check, so it must be
 * set before children are added or removed.
 */
package com.tortavo.qxcclasslivepluginsdk.view.smallmerge;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.tortavo.classboardsdk.CommonClassBoardSDKView;
import com.tortavo.classcommonlib.utils.ViewSizeChangeObserver;

public class RelativeLayoutLeft extends RelativeLayout {
    private Context context;


    private void init(Context context) {
        this.context = context;


        // Re-applies MATCH_PARENT to the child each time this layout's size changes.
        ViewSizeChangeObserver.getInstance().listener(this, new ViewSizeChangeObserver.ViewSizeChangeListener() {
            @Override
            public void viewSize(int width, int height) {
                updateViewSize();
            }
        });
    }

    private void updateViewSize() {
        if (getChildCount() == 0) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) getChildAt(0);
        // The params are RelativeLayout.LayoutParams because addView converts a child's params to
        // this layout's type.
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) viewGroup.getLayoutParams();
        layoutParams.width = LayoutParams.MATCH_PARENT;
        layoutParams.height = LayoutParams.MATCH_PARENT;
        viewGroup.setLayoutParams(layoutParams);

    }

    public RelativeLayoutLeft(Context context) {
        super(context);
        init(context);
    }

    public RelativeLayoutLeft(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    public RelativeLayoutLeft(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void addChildView(View view) {
        // Replacing rather than stacking keeps child 0 the only child, which every query below
        // relies on.
        removeAllViews();
        addView(view);
        updateViewSize();
        if (view instanceof CommonClassBoardSDKView) {
            onRelativeLayoutLeftListener.onAddWB(view);
        } else if (view instanceof RTCVideoPlayerView) {
            RTCVideoPlayerView rtcVideoPlayerView = (RTCVideoPlayerView) view;
            // A tile can fire two callbacks: a remote teacher (userType 1) gets onAddVideo(1) and
            // then onAddVideo(3), and a local teacher gets 1 and then 2.
            if (rtcVideoPlayerView.getUserType() == 1) {
                onRelativeLayoutLeftListener.onAddVideo(1, view);
            }
            //本地视频标记为自己
            if (rtcVideoPlayerView.isLocal()) {
                onRelativeLayoutLeftListener.onAddVideo(2, view);
            } else {
                onRelativeLayoutLeftListener.onAddVideo(3, view);
            }
        }

        //将视频流渲染到surface上
        if (view != null && view instanceof RTCVideoPlayerView) {
            RTCVideoPlayerView rtcVideoPlayerView = (RTCVideoPlayerView) view;
            // Rendering starts only once the tile is attached; updateSurfaceView creates a new
            // surface, so re-adding a tile replaces its old one.
            rtcVideoPlayerView.updateSurfaceView();
        }
    }

    public ViewGroup getChildView() {
        if (getChildCount() > 0) {
            return (ViewGroup) getChildAt(0);
        }
        return null;
    }

    public RTCVideoPlayerView getChildViewByUserId(String userId) {
        // A whiteboard child is ruled out first because the cast below expects a video tile.
        if (isWbIn()) {
            return null;
        }
        if (hasChildView()) {
            RTCVideoPlayerView rtcVideoPlayerView = (RTCVideoPlayerView) getChildAt(0);
            // TextUtils.equals treats two nulls as equal, so a null userId matches a tile whose
            // userId is unset.
            if (TextUtils.equals(userId, rtcVideoPlayerView.getUserId())) {
                return rtcVideoPlayerView;
            }
        }
        return null;
    }

    public boolean hasChildView() {
        return getChildCount() > 0;
    }

    public boolean isLocalIn() {
        ViewGroup childView = getChildView();
        if (childView == null) {
            return false;
        }
        if (childView instanceof RTCVideoPlayerView) {
            return ((RTCVideoPlayerView) childView).isLocal();
        }
        return false;
    }

    public boolean isTeaIn() {
        ViewGroup childView = getChildView();
        if (childView == null) {
            return false;
        }
        if (childView instanceof RTCVideoPlayerView && ((RTCVideoPlayerView) childView).getUserType() == 1) {
            return true;
        }
        return false;
    }



    public boolean isWbIn() {
        ViewGroup childView = getChildView();
        if (childView == null) {
            return false;
        }
        if (childView instanceof CommonClassBoardSDKView) {
            return true;
        }
        return false;
    }

    public void removeChildView(View view) {
        if (hasChildView()) {
            // removeView does nothing for a view that is not a child, and onNoChild fires either
            // way, even when the view was not here.
            removeView(view);
        }
        onRelativeLayoutLeftListener.onNoChild();
    }


    public interface OnRelativeLayoutLeftListener {
        /**
         * 设置添加的视频类型
         *
         * @param i
         * @param view
         */
        void onAddVideo(int i, View view);

        /**
         * 添加白板
         *
         * @param view
         */
        void onAddWB(View view);


        /**
         * 没有子view
         */
        void onNoChild();
    }


    public void setOnRelativeLayoutLeftListener(OnRelativeLayoutLeftListener onRelativeLayoutLeftListener) {
        this.onRelativeLayoutLeftListener = onRelativeLayoutLeftListener;
    }

    private OnRelativeLayoutLeftListener onRelativeLayoutLeftListener;
}
