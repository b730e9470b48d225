/*
 * Shows a horizontal strip of dot marks laid out along a timeline and keeps it in step with the
 * server. setToken starts the flow: a first request for the user's own marks decides whether to
 * show personal marks or all marks. reqMarkList then fetches the chosen list, DotMarkManager
 * parses it, and reloadDotCircleViewList rebuilds the circles. Each circle is placed at its ts
 * divided by the duration, times the view width. While live, a Handler repeats the request every
 * reqdotmarkTime seconds, and release or setLive(false) cancels it. A double click toggles between
 * personal marks and all marks. addLocalMark slides a marker across the strip before adding the
 * user's own dot.
 */
package com.tortavo.classcommonlib.ui.dots.dotmark;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.api.ApiUtils;
import com.tortavo.classcommonlib.base.view.BaseLayout;
import com.tortavo.classcommonlib.ui.ToastUtils;
import com.tortavo.classcommonlib.ui.dots.DotTagBean;
import com.tortavo.classcommonlib.ui.dots.OnDoubleClickListener;
import com.tortavo.classcommonlib.utils.ViewSizeChangeObserver;

import com.alibaba.fastjson.JSONArray;

import java.util.List;

public class DotMarkView extends BaseLayout {
    private RelativeLayout dotMarkView;
    private List<DotCircleView> dotCircleViewList;
    private DotCircleView localDotCircleView;
    private DotMarkManager dotMarkManager;
    /**
     * Measured width and height, which stay 0 until the size observer reports; positions computed
     * before that all land at 0 and are redone when the size arrives.
     */
    private int viewW = 0;
    private int viewH = 0;

    /**
     * Polling interval in seconds; startTime multiplies it by 1000 for postDelayed.
     */
    private int reqdotmarkTime = 50;
    /**
     * Bound to the Looper of the thread that builds the view, so each poll runs on that thread.
     */
    private Handler handler = new Handler(Looper.myLooper());
    private ReqMarkLisrRunable reqMarkLisrRunable = new ReqMarkLisrRunable();

    private String token;
    /**
     * True asks the server for the user's own marks and false asks for all marks;
     * reqSelfDotMarkList sets the starting value and switchDotsType toggles it.
     */
    private boolean isSelfDotMarks = false;
    private boolean isLive = true;
    /**
     * Passed negated to the API call as its second argument.
     */
    private boolean isLoadData = true;
    private AppCompatImageView addmarkMove;

    private OnDotMarkDataReqListener onDotMarkDataReqListener;

    private OnDotMarkClickListener onDotMarkClickListener;

    private static long lastClickTime;
    private final static long DOUBLE_TIME = 200;

    public DotMarkView(Context context) {
        super(context);
    }

    public DotMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DotMarkView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_dotmark;
    }

    @Override
    protected void initData() {
        dotMarkManager = new DotMarkManager();
    }

    @Override
    protected void initView() {

        dotMarkView = (RelativeLayout) bindViewId(R.id.dot_mark_view);
        addmarkMove = (AppCompatImageView) bindViewId(R.id.addmark_move);

        // Each size change stores the new size and moves the existing circles without rebuilding
        // them.
        ViewSizeChangeObserver.getInstance().listener(DotMarkView.this, new ViewSizeChangeObserver.ViewSizeChangeListener() {
            @Override
            public void viewSize(int w, int h) {
                viewW = w;
                viewH = h;
                renderView();
            }
        });


        setOnClickListener(new OnDoubleClickListener(new OnDoubleClickListener.MyClickCallBack() {
            @Override
            public void oneClick() {
            }

            @Override
            public void doubleClick() {
                switchDotsType();
            }
        }));
    }

    /**
     * Call this when the view goes away, so the pending poll does not fire later.
     */
    public void release() {
        if (handler != null && reqMarkLisrRunable != null) {
            handler.removeCallbacks(reqMarkLisrRunable);
        }
    }

    /**
     * Setting the token sends the first request, which reads isLive and isLoadData, so set those
     * flags before calling this.
     */
    public void setToken(String token) {
        this.token = token;
        reqSelfDotMarkList();
    }

    public void setLive(boolean live) {
        isLive = live;
        // Turning live off cancels the pending poll; turning it back on does not restart polling
        // until the next request.
        if (!isLive) {
            handler.removeCallbacks(reqMarkLisrRunable);
        }
    }

    public void setLoadData(boolean loadData) {
        isLoadData = loadData;
    }

    /**
     * Wires every circle, including the local one, so that a tap reports at most three tags for
     * its index and a double tap toggles the data type.
     */
    private void initClickEvent() {
        if (dotCircleViewList != null) {
            for (int i = 0; i < dotCircleViewList.size(); i++) {
                DotCircleView dotCircleView = dotCircleViewList.get(i);
                dotCircleView.setOnDotCitcleListener(new DotCircleView.OnDotCitcleListener() {
                    @Override
                    public void onClick(int index) {
                        List<DotTagBean> dotTagBeanList = dotMarkManager.getDotTagBeanListByIndex(index, 3);
                        if (onDotMarkClickListener != null) {
                            onDotMarkClickListener.onDotMatkClick(dotTagBeanList);
                        }
                    }

                    @Override
                    public void onSwitchDotClick() {
                        switchDotsType();
                    }
                });
            }
        }

        if (localDotCircleView != null) {
            localDotCircleView.setOnDotCitcleListener(new DotCircleView.OnDotCitcleListener() {
                @Override
                public void onClick(int index) {
                    List<DotTagBean> dotTagBeanList = dotMarkManager.getDotTagBeanListByIndex(index, 3);
                    if (onDotMarkClickListener != null) {
                        onDotMarkClickListener.onDotMatkClick(dotTagBeanList);
                    }
                }

                @Override
                public void onSwitchDotClick() {
                    switchDotsType();
                }
            });
        }
    }


    /**
     * Toggles the mode, requests the new list at once and restarts the poll timer when live, then
     * shows a centered toast naming the new mode.
     */
    public void switchDotsType() {
        isSelfDotMarks = !isSelfDotMarks;
        startReqMarkList();
        String showMsg = "已切换到个人打点数据";
        if (isSelfDotMarks == false) {
            showMsg = "已切换到全部打点数据";
        }
        ToastUtils.showCenter(getContext(), showMsg);
    }


    /**
     * Maps a timestamp to a left margin: ts 450 on a duration of 900 in a 600px strip gives 300.
     */
    private int getPositionX(int duration, int realTime) {
        return (int) (1.0 * realTime / duration * viewW);
    }

    /**
     * Each request rebuilds all circles from scratch. The views are added before renderView
     * because updatePosition casts their layout params to RelativeLayout ones, which addView on
     * this RelativeLayout supplies. Listeners are attached last, to the new instances.
     */
    private void reloadDotCircleViewList() {
        dotMarkView.removeAllViews();

        dotCircleViewList = dotMarkManager.createDotCircleMark(getContext());
        localDotCircleView = dotMarkManager.createLocalDotCircleMark(getContext());

        if (dotCircleViewList != null) {
            for (int i = 0; i < dotCircleViewList.size(); i++) {
                DotCircleView dotCircleView = dotCircleViewList.get(i);
                dotMarkView.addView(dotCircleView);
            }
        }

        if (localDotCircleView != null) {
            dotMarkView.addView(localDotCircleView);
        }
        renderView();

        initClickEvent();
    }

    private void renderView() {
        if (dotMarkManager == null) {
            return;
        }

        if (dotCircleViewList != null) {
            for (int i = 0; i < dotCircleViewList.size(); i++) {
                DotCircleView dotCircleView = dotCircleViewList.get(i);
                updatePosition(dotCircleView);
            }
        }
        updatePosition(localDotCircleView);
    }


    private void updatePosition(DotCircleView dotCircleView) {
        if (dotCircleView == null) {
            return;
        }

        int left = getPositionX(dotMarkManager.getDuration(), dotCircleView.getTs());
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dotCircleView.getLayoutParams();
        // Clamps a dot that would cross the right edge: left 590 with size 25 in a 600px strip
        // becomes 575. This keeps the local dot visible, since its ts equals the duration.
        if (dotCircleView.getSize() + left > viewW) {
            left = viewW - dotCircleView.getSize();
        }
        layoutParams.leftMargin = left;
        layoutParams.width = dotCircleView.getSize();
        layoutParams.height = dotCircleView.getSize();
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        dotCircleView.setLayoutParams(layoutParams);
    }

    /**
     * Each run fetches the list and, while live, schedules the next run, so polling repeats.
     */
    public class ReqMarkLisrRunable implements Runnable {
        @Override
        public void run() {
            startReqMarkList();
        }
    }

    public interface OnDotMarkDataReqListener {
        void onReqData(JSONArray data);
    }

    public interface OnDotMarkClickListener {
        void onDotMatkClick(List<DotTagBean> dotTagBeanList);
    }

    public void setOnDotMarkClickListener(OnDotMarkClickListener onDotMarkClickListener) {
        this.onDotMarkClickListener = onDotMarkClickListener;
    }

    public void setOnDotMarkDataReqListener(OnDotMarkDataReqListener onDotMarkDataReqListener) {
        this.onDotMarkDataReqListener = onDotMarkDataReqListener;
    }

    public void addLocalMark(String type) {
        // Slides the marker from x 0 to the strip width over one second while it shrinks from 1.2
        // to 1.0 around its center; AnimationSet(true) gives both parts one interpolator.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, viewW, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        translateAnimation.setDuration(1000);
        translateAnimation.setRepeatCount(0);
        translateAnimation.setFillAfter(false);

        scaleAnimation.setDuration(1000);
        scaleAnimation.setRepeatCount(0);
        translateAnimation.setFillAfter(false);

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(scaleAnimation);

        addmarkMove.startAnimation(animationSet);
        addmarkMove.setVisibility(VISIBLE);
        // When the slide ends, the manager records the local mark, the strip is rebuilt with the
        // new dot at its right end, and the marker is hidden again.
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dotMarkManager.addLocalMark(getContext(), type);
                reloadDotCircleViewList();
                addmarkMove.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void reqSelfDotMarkList() {
        // The third argument true asks for the user's own marks, and a null or empty result falls
        // back to all marks. On error nothing further is requested, so polling does not start.
        ApiUtils.reqdotmarklist(isLive, !isLoadData, true, token, new ApiUtils.ApiUtilsListener() {
            @Override
            public void onSuccess(Object data) {
                if (data == null) {
                    isSelfDotMarks = false;
                } else {
                    if (((JSONArray) data).size() == 0) {
                        isSelfDotMarks = false;
                    } else {
                        isSelfDotMarks = true;
                    }
                }

                startReqMarkList();

            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    private void startReqMarkList() {
        reqMarkList();
        if (isLive) {
            startTime();
        }
    }

    /**
     * Removing the pending run first keeps a single poll queued, so repeated calls restart the 50
     * s wait instead of stacking runs.
     */
    private void startTime() {
        handler.removeCallbacks(reqMarkLisrRunable);
        handler.postDelayed(reqMarkLisrRunable, reqdotmarkTime * 1000);
    }

    private void reqMarkList() {
        ApiUtils.reqdotmarklist(isLive, !isLoadData, isSelfDotMarks, token, new ApiUtils.ApiUtilsListener() {
            @Override
            public void onSuccess(Object data) {
                // A null result clears the list, so the strip then shows only the local mark if
                // one remains. The listener receives the raw array, which may be null.
                if (data == null) {
                    dotMarkManager.formatDotMark(null);
                } else {
                    dotMarkManager.formatDotMark((JSONArray) data);
                }

                reloadDotCircleViewList();

                if (onDotMarkDataReqListener != null) {
                    onDotMarkDataReqListener.onReqData((JSONArray) data);
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }
}
