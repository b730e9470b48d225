/*
 * Draws a horizontal bar of mark dots, each placed by its timestamp as a share of the total
 * duration. reqMarkList fetches the marks with the stored token and hands them to
 * NewDotMarkManager, which formats them and builds the DotCircleView dots. reloadDotCircleViewList
 * then swaps in those dots, positions them against the measured width and wires their taps to
 * OnDotMarkClickListener. While isLive is set, ReqMarkLisrRunable repeats the fetch every
 * reqdotmarkTime seconds through the shared handler. addLocalMark plays a slide animation before
 * asking the manager to add the user's own mark and redraw.
 */
package com.tortavo.classcommonlib.ui.dots.dotmark;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.api.ApiUtils;
import com.tortavo.classcommonlib.base.view.BaseLayout;
import com.tortavo.classcommonlib.bean.MarksveLiveBean;
import com.tortavo.classcommonlib.ui.ToastUtils;
import com.tortavo.classcommonlib.ui.dots.OnDoubleClickListener;
import com.tortavo.classcommonlib.utils.ViewSizeChangeObserver;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * 打标
 */
public class NewDotMarkView extends BaseLayout {

    private String token;
    private static final long DOUBLE_TIME = 200;
    private static long lastClickTime;
    private NewDotMarkManager dotMarkManager;
    private RelativeLayout dotMarkView;
    private AppCompatImageView addmarkMove;
    private List<DotCircleView> dotCircleViewList;
    private DotCircleView localDotCircleView;
    private int viewW = 0;
    private int viewH = 0;
    private int reqdotmarkTime = 30;//打标列表获取时间，获取间隔（秒）
    /**
     * Bound to the looper of the thread that constructs the view, so the polling runnable runs on
     * that thread; release and setLive(false) remove it from here.
     */
    private Handler handler = new Handler(Looper.myLooper());
    private ReqMarkLisrRunable reqMarkLisrRunable = new ReqMarkLisrRunable();
    private OnDotMarkClickListener onDotMarkClickListener;
    private OnDotMarkDataReqListener onDotMarkDataReqListener;
    private boolean isSelfDotMarks = false;
    private boolean isLive = true;
    private boolean isLoadData = true;

    public NewDotMarkView(Context context) {
        super(context);
    }

    public NewDotMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewDotMarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 计算标记的位置（根据时间）
     */
    private int getPositionX(int duration, int ts) {
        // Converts the timestamp into a pixel offset: with duration 600, ts 150 and viewW 800 the
        // share is 0.25 and the dot lands at x = 200. A duration of 0 gives Infinity (or NaN when
        // ts is also 0), which the int cast turns into Integer.MAX_VALUE (or 0); updatePosition
        // then clamps the large value to the right edge.
        double proportion = (ts * 1.0) / (duration * 1.0);
        int locationX = (int) (proportion * viewW);
        return locationX;
    }

    /**
     * 给打标设置点击事件
     */
    private void initClickEvent() {
        if (dotCircleViewList != null) {
            for (int i = 0; i < dotCircleViewList.size(); i++) {
                DotCircleView dotCircleView = dotCircleViewList.get(i);
                dotCircleView.setOnDotCitcleListener(new DotCircleView.OnDotCitcleListener() {
                    @Override
                    public void onClick(int index) {
                        // The dot reports its own index and the manager turns it into the list of
                        // marks it stands for; shared dots go to onDotMatkClick, while the local
                        // dot below goes to onDotLocalMarkClick.
                        List<MarksveLiveBean> oneDotMarks = dotMarkManager.getDotTagBeanListByIndex(index, 3);
                        Log.d("点击下标值", JSON.toJSONString(oneDotMarks));
                        if (onDotMarkClickListener != null) {
                            onDotMarkClickListener.onDotMatkClick(oneDotMarks);
                        }
                    }

                    @Override
                    public void onSwitchDotClick() {
                    }
                });
            }
        }
        if (localDotCircleView != null) {
            localDotCircleView.setOnDotCitcleListener(new DotCircleView.OnDotCitcleListener() {
                @Override
                public void onClick(int index) {
                    List<MarksveLiveBean> oneDotMarks = dotMarkManager.getDotTagBeanListByIndex(index, 3);
                    Log.d("点击下标值1", JSON.toJSONString(oneDotMarks));
                    if (onDotMarkClickListener != null) {
                        onDotMarkClickListener.onDotLocalMarkClick(oneDotMarks);
                    }
                }

                @Override
                public void onSwitchDotClick() {
                }
            });
        }
    }

    private void reloadDotCircleViewList() {
        // Old dots are removed first so each reload leaves only the manager's current set on the
        // bar.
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
        // Positioning runs after addView, so each dot already carries layout params from the
        // RelativeLayout container for updatePosition to cast and edit; click wiring follows for
        // the new instances.
        renderView();
        initClickEvent();
    }

    private void renderView() {
        // Size changes can arrive before initData has created the manager, so rendering is skipped
        // until it exists.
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

    private void startReqMarkList() {
        reqMarkList();
        // One fetch always happens here; only live mode schedules the next one, which calls back
        // into this method, so polling continues until isLive is cleared or the runnable is
        // removed.
        if (isLive) {
            startTime();
        }
    }

    private void startTime() {
        // Removing any pending run first keeps at most one poll queued, even when setToken,
        // switchDotsType and the timer all call startReqMarkList.
        handler.removeCallbacks(reqMarkLisrRunable);
        handler.postDelayed(reqMarkLisrRunable, reqdotmarkTime * 1000);
    }

    public class ReqMarkLisrRunable implements Runnable {
        @Override
        public void run() {
            startReqMarkList();
        }
    }

    /*****************************************处理UI start***********************************************************/
    private void updatePosition(DotCircleView dotCircleView) {
        if (dotCircleView == null) {
            return;
        }
        // The dot is clamped so it stays inside the bar: with viewW 800, size 20 and x 790, x
        // becomes 780. Width and height are both set to the dot size and the dot is centered
        // vertically.
        int x = getPositionX(dotMarkManager.getDuration(), dotCircleView.getTs());
        RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) dotCircleView.getLayoutParams());

        if (x + dotCircleView.getSize() > viewW) {
            x = viewW - dotCircleView.getSize();
        }
        layoutParams.leftMargin = x;
        layoutParams.width = dotCircleView.getSize();
        layoutParams.height = dotCircleView.getSize();
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        dotCircleView.setLayoutParams(layoutParams);
    }
    /*****************************************处理UI end***********************************************************/


    @Override
    protected int getLayoutId() {
        return R.layout.view_dotmark;
    }

    @Override
    protected void initData() {
        dotMarkManager = new NewDotMarkManager();
    }

    @Override
    protected void initView() {
        dotMarkView = (RelativeLayout) bindViewId(R.id.dot_mark_view);
        addmarkMove = (AppCompatImageView) bindViewId(R.id.addmark_move);
        // Stores the measured size and repositions existing dots, since positions depend on viewW.
        ViewSizeChangeObserver.getInstance().listener(this, new ViewSizeChangeObserver.ViewSizeChangeListener() {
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
                //单击
            }

            @Override
            public void doubleClick() {
                //双击
            }
        }));

    }


    /**
     * 自己点击了打点
     */
    public void addLocalMark(final String type, final String color) {
        TranslateAnimation transAnim;
        // Slides the indicator from the left edge across the full bar width over one second while
        // it shrinks from 1.2x to normal size around its center.
        transAnim = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, (viewW - 0), Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
        ScaleAnimation scaleAnim = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        transAnim.setDuration(1000);//设置动画持续时间
        transAnim.setRepeatCount(0);//设置重复次数
        transAnim.setFillAfter(false);//动画执行完后是否停留在执行完的状态
        scaleAnim.setDuration(1000);//设置动画持续时间
        scaleAnim.setRepeatCount(0);//设置重复次数
        transAnim.setFillAfter(false);//动画执行完后是否停留在执行完的状态
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(transAnim);
        set.addAnimation(scaleAnim);
        addmarkMove.startAnimation(set);
        addmarkMove.setVisibility(VISIBLE);
        transAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The local mark is added only after the slide ends; the manager gets the type and
                // color, the bar is rebuilt and the indicator is hidden again.
                dotMarkManager.addLocalMark(getContext(), type, color);
                reloadDotCircleViewList();
                addmarkMove.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

    }

    //数据请求和变量设置
    public void setToken(String token) {
        this.token = token;
        // Starts the first fetch 3000 ms after the token is set, on a new Handler bound to the
        // calling thread's looper; each call schedules another start.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startReqMarkList();
            }
        }, 3000);
    }

    public void setLive(boolean live) {
        isLive = live;

        // Turning live off cancels the queued poll; turning it back on does not restart polling
        // until startReqMarkList runs again.
        if (!isLive) {
            handler.removeCallbacks(reqMarkLisrRunable);
        }
    }

    public void reqMarkList() {
        ApiUtils.dotUserMarksveStubigUrl(token, new ApiUtils.ApiUtilsListener() {
            @Override
            public void onError(int code, String msg) {
                // Errors only show the message as a toast; the current dots stay on the bar.
                ToastUtils.showLongBottom(mContext, msg);
            }

            @Override
            public void onSuccess(Object data) {
                // A null response is passed on as null so the manager decides how to empty its
                // data; the raw response object, null included, is then forwarded to
                // onDotMarkDataReqListener after the redraw.
                List<MarksveLiveBean> markList = (List<MarksveLiveBean>) data;
                //处理数据
                if (data == null) {
                    dotMarkManager.formatNewDotMark(null);
                } else {
                    dotMarkManager.formatNewDotMark(markList);
                }
                reloadDotCircleViewList();//重绘UI
                if (onDotMarkDataReqListener != null) {
                    onDotMarkDataReqListener.onReqData(data);
                }
            }
        });
    }

    /**
     * 切换查看全部打点或个人打点
     */
    public void switchDotsType() {
        // Flips the flag, fetches at once and restarts the live timer, then tells the user which
        // set is now shown.
        isSelfDotMarks = !isSelfDotMarks;
        startReqMarkList();
        String tips = "已切换到全部打点数据";
        if (isSelfDotMarks) {
            tips = "已切换到个人打点数据";
        }
        ToastUtils.showCenter(getContext(), tips);

    }


    // 释放资源
    public void release() {
        // Cancels only the polling runnable queued on handler.
        if (handler != null && reqMarkLisrRunable != null) {
            handler.removeCallbacks(reqMarkLisrRunable);
        }
    }


    //==M=== 回调接口
    public void setOnDotMarkClickListener(OnDotMarkClickListener onDotMarkClickListener) {
        this.onDotMarkClickListener = onDotMarkClickListener;
    }

    public void setLoadData(boolean loadData) {
        isLoadData = loadData;
    }

    public interface OnDotMarkClickListener {
        void onDotMatkClick(List<MarksveLiveBean> dotMarks);

        void onDotLocalMarkClick(List<MarksveLiveBean> dotLocalMarks);
    }


    public interface OnDotMarkDataReqListener {
        /**
         * Receives the response object exactly as the API returned it, which may be null.
         */
        void onReqData(Object markList);
    }

    public void setOnDotMarkDataReqListener(OnDotMarkDataReqListener onDotMarkDataReqListener) {
        this.onDotMarkDataReqListener = onDotMarkDataReqListener;
    }

    /**
     * 重新查询打标数据
     */
    public void onReMark() {
        // Runs a single fetch without touching the live polling schedule.
        reqMarkList();
    }
}
