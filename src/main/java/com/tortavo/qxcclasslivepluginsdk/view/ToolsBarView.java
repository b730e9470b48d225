/*
 * A horizontal bar of up to five function buttons built in code: hand-raise, course, ad mark, exam
 * show and share. Callers attach buttons with the add methods and detach them with the remove
 * methods. Each add appends at the end, so the on-screen order follows the order of the calls.
 * Every add and remove ends by recomputing visibility, so the bar shows while it has any child and
 * is gone when empty. Clicks are forwarded to listener fields set through the setters, each
 * null-checked at click time.
 */
package com.tortavo.qxcclasslivepluginsdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.classcommonlib.ui.sharebtn.ShareBtn;
import com.tortavo.classcommonlib.utils.dimen.DimenUtil;
import com.tortavo.classcommonlib.view.base.BaseLinearLayout;
import com.tortavo.qxcclasslivepluginsdk.R;

/***************
 * 工具条
 ***************/
public class ToolsBarView extends BaseLinearLayout {

    /**
     * Receives the up and down events relayed by the inner listener in initView; while null those
     * events are dropped.
     */
    private HandleUpView.OnHandleUpViewListener onHandleUpViewListener;//举手响应事件监听器
    private OnCourseViewListener onCourseViewListener;
    private OnAdViewListener onAdViewListener;
    private OnExamViewListener onExamViewListener;

    private AppCompatImageView courseBtn, adBtn, examBtn; //晒课按钮 ，广告标识按钮, 考试秀按钮
    private HandleUpView handleUpBtn; //举手view
    private ShareBtn shareBtn;//分享按钮

    public ToolsBarView(Context context) {
        super(context);
    }

    public ToolsBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ToolsBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_toolsbar_view;
    }

    @Override
    protected void initView() {
        // The buttons are created here but not attached; each stays detached until its add method
        // runs.
        courseBtn = new AppCompatImageView(getContext());//晒课
        adBtn = new AppCompatImageView(getContext()); //广告标识
        handleUpBtn = new HandleUpView(getContext());//举手
        shareBtn = new ShareBtn(getContext());//分享按钮
        examBtn = new AppCompatImageView(getContext());//考试秀按钮

        handleUpBtn.setImageResource(R.drawable.selector_handleup);
        courseBtn.setImageResource(R.drawable.course_icon);
        adBtn.setImageResource(R.drawable.ad_icon);
        examBtn.setImageResource(R.drawable.examshow_icon);

        // Wraps the outer listener instead of passing it on, so setOnHandleUpViewListener can
        // replace it at any time without touching the inner view.
        handleUpBtn.setOnHandleUpViewListener(new HandleUpView.OnHandleUpViewListener() {
            @Override
            public void onHandleDown() {
                if (onHandleUpViewListener != null) {
                    onHandleUpViewListener.onHandleDown();
                }
            }

            @Override
            public void onHandleUp() {
                if (onHandleUpViewListener != null) {
                    onHandleUpViewListener.onHandleUp();
                }
            }
        });

        courseBtn.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to VdsAgent first, then forwards only if a listener is set.
                VdsAgent.onClick(this, v);
                if (onCourseViewListener != null) {
                    onCourseViewListener.onClick();
                }
            }

        });

        adBtn.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (onAdViewListener != null) {
                    onAdViewListener.onClick();
                }
            }
        });

        examBtn.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (onExamViewListener != null) {
                    onExamViewListener.onClick();
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    /********** 增加相关功能按钮操作  start ***************/
    /**
     * 增加广告标识按钮
     */
    public void addAdBtn() {
        // The null-parent check keeps a repeated call from adding the same view twice, while
        // setViewAttr still reapplies size and margins each time.
        if (adBtn.getParent() == null) {
            addView(adBtn);
        }
        setViewAttr(adBtn);
    }

    /**
     * 增加晒课按钮
     */
    public void addCourseBtn() {
        if (courseBtn.getParent() == null) {
            addView(courseBtn);
        }
        setViewAttr(courseBtn);
    }

    /**
     * 增加考试秀按钮
     */
    public void addExamBtn() {
        if (examBtn.getParent() == null) {
            addView(examBtn);
        }
        setViewAttr(examBtn);
    }

    /**
     * 增加举手按钮
     */
    public void addHandUpBtn() {
        if (handleUpBtn.getParent() == null) {
            addView(handleUpBtn);
        }
        setViewAttr(handleUpBtn);
    }

    /**
     * 增加分享按钮
     */
    public void addShareBtn() {
        if (shareBtn.getParent() == null) {
            addView(shareBtn);
        }
        // Uses the explicit-size overload; with 28 by 28 it gives the same result as the
        // one-argument version used for the other buttons.
        setViewAttr(shareBtn, 28, 28);
    }
    /********** 增加相关功能按钮操作  end ***************/

    /********** 移除相关功能按钮操作  start ***************/

    /**
     * 移除举手功能按钮
     */
    public void removeHandleUpBtn() {
        // initData on the hand-raise view runs before the parent check, so it runs even when the
        // button is not attached here.
        handleUpBtn.initData();
        // Detaches only when this bar is the parent; a view already removed is left alone, and
        // visibility is still recomputed.
        if (handleUpBtn.getParent() == this) {
            removeView(handleUpBtn);
        }
        updateVisable();
    }

    /**
     * 移除晒课功能按钮
     */
    public void removeCourseBtn() {
        if (courseBtn.getParent() == this) {
            removeView(courseBtn);
        }
        updateVisable();
    }

    /**
     * 移除广告标识功能按钮
     */
    public void removeAdBtn() {
        if (adBtn.getParent() == this) {
            removeView(adBtn);
        }
        updateVisable();
    }

    /**
     * 移除考试秀按钮
     */
    public void removeExamBtn() {
        if (examBtn.getParent() == this) {
            removeView(examBtn);
        }
        updateVisable();
    }

    /**
     * 移除分享按钮
     */
    public void removeSharepBtn() {
        if (shareBtn.getParent() == this) {
            removeView(shareBtn);
        }
        updateVisable();
    }

    /********** 移除相关功能按钮操作  end ***************/

    //判断布局是否有其他功能按钮
    private boolean hasBtns() {
        // Counts every child of the layout, not just the five buttons, so any other child also
        // keeps the bar visible.
        return getChildCount() > 0;
    }

    //设置嵌套进父布局后按钮的相关属性
    private void setViewAttr(View view, int wdp, int hdp) {
        // The cast relies on the view already being a child of this LinearLayout, where addView
        // gave it LinearLayout params; each add method attaches before calling this.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
        // 5 dp margins on both sides plus a 28 dp width give each default button a 38 dp slot, so
        // three buttons take 114 dp of row width.
        lp.leftMargin = DimenUtil.dip2px(getContext(), 5);
        lp.rightMargin = DimenUtil.dip2px(getContext(), 5);
        lp.width = DimenUtil.dip2px(getContext(), wdp);
        lp.height = DimenUtil.dip2px(getContext(), hdp);

        view.setLayoutParams(lp);
        updateVisable();
    }

    //设置嵌套进父布局后按钮的相关属性
    private void setViewAttr(View view) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
        lp.leftMargin = DimenUtil.dip2px(getContext(), 5);
        lp.rightMargin = DimenUtil.dip2px(getContext(), 5);
        lp.width = DimenUtil.dip2px(getContext(), 28);
        lp.height = DimenUtil.dip2px(getContext(), 28);

        view.setLayoutParams(lp);
        updateVisable();
    }

    //根据当前按钮个数判断布局时否显示
    private void updateVisable() {
        // GONE rather than INVISIBLE, so an empty bar takes no space in its parent; the VdsAgent
        // call reports each change made here.
        if (hasBtns()) {
            setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(this, VISIBLE);
        } else {
            setVisibility(GONE);
            VdsAgent.onSetViewVisibility(this, GONE);
        }
    }

    //获取举手功能按钮
    public HandleUpView getHandleUpBtn() {
        // Returns the same instance whether or not it is currently attached.
        return handleUpBtn;
    }

    //获取晒课功能按钮
    public AppCompatImageView getCourseBtn() {
        return courseBtn;
    }

    public interface OnHandleUpViewListener {
        void onHandleUp();

        void onHandleDown();
    }

    /**
     * Takes the hand-raise view's own listener type; the field is read at event time, so a
     * replacement takes effect on the next event.
     */
    public void setOnHandleUpViewListener(HandleUpView.OnHandleUpViewListener onHandleUpViewListener) {
        this.onHandleUpViewListener = onHandleUpViewListener;
    }

    public interface OnCourseViewListener {
        void onClick();
    }

    public void setOnCourseViewListener(OnCourseViewListener onCourseViewListener) {
        this.onCourseViewListener = onCourseViewListener;
    }

    public interface OnAdViewListener {
        void onClick();
    }

    public void setOnAdViewListener(OnAdViewListener onAdViewListener) {
        this.onAdViewListener = onAdViewListener;
    }

    public interface OnExamViewListener {
        void onClick();
    }

    public void setOnExamViewListener(OnExamViewListener onExamViewListener) {
        this.onExamViewListener = onExamViewListener;
    }


    public void setOnShareListener(ShareBtn.OnShareBtnListener listener) {
        // The listener goes straight to the share button instead of a field here, so it applies
        // whether or not the button is attached.
        if (shareBtn != null) {
            shareBtn.setOnShareBtnListener(listener);
        }
    }

}
