/*
 * A draggable floating toolbar for cloud notes. A main button expands or collapses a tools strip
 * whose buttons toggle showing notes, note taking, thumbnails, a bot and playback. Each
 * constructor inflates the layout, binds the child views, syncs their selection states and wires
 * the click handlers, in that order. The boolean flags hold the state: each handler flips a flag,
 * notifies a listener and collapses the strip. Expanding and collapsing animate toolsView between
 * minWidth and maxWidth, given in dp and converted to pixels.
 */
package com.tortavo.classcommonlib.ui.cloudnote;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.ui.ToastUtils;
import com.tortavo.classcommonlib.ui.drag.DragLinearRightLayout;
import com.tortavo.classcommonlib.utils.AnimatorUtils;
import com.tortavo.classcommonlib.utils.ClickUtils;
import com.tortavo.classcommonlib.utils.DensityUtil;

public class CloutNoteToolsView extends DragLinearRightLayout {


    private AppCompatImageView openCloudnotebtn;
    private View toolsView;
    private AppCompatImageView cloudnotebtPlay;
    private AppCompatImageView cloudnotebtPlayBack;
    private View openCloudnoteShow;
    private View openCloudNoteThumbNail;
    private View openCloudNoteEnable;
    private LinearLayout llNotes;
    private LinearLayout llTools;
    /**
     * Expanded width in dp. setShowNotes and setShowThumbNailBtn(false) set it to 95, and the new
     * value only takes effect the next time the tools open or close.
     */
    private int maxWidth = 130;
    private int minWidth = 0;
    private boolean isOpenTools = false;
    private boolean isOpenThumbNail = false;
    private boolean isOpenEnable = false;
    private boolean isOpenShowShape = true;
    private boolean isOpenBotPlay = false;
    private boolean isOpenBtPlayBack = false;
    private int height = 70;
    /**
     * While this is false, the main button only shows a toast and never opens the tools.
     */
    private boolean isCloudToolsEnable = true;

    public CloutNoteToolsView(Context context) {
        super(context);
        init();
    }

    public CloutNoteToolsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CloutNoteToolsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * initView must bind the fields before initData runs, because updateBtnStatus and the click
     * handlers dereference them.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_cloudnotetoole_view, this);
        initView();
        initData();
    }

    /**
     * The show, enable and thumbnail handlers call onCloutNoteToolsListener without a null check,
     * so a listener must be set before those buttons are clicked. The play and playback handlers
     * do check for null.
     */
    private void initEvent() {
        ClickUtils openCloudToolsBtn = new ClickUtils(openCloudnotebtn);
        openCloudToolsBtn.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick() {
                if (!isCloudToolsEnable) {
                    ToastUtils.showCenter(getContext(), "老师开启了涂鸦板，已关闭云笔记");
                    return;
                }
                if (isOpenTools) {
                    closeTools();
                } else {
                    openTools();
                }
                updateBtnStatus();
            }
        });

        new ClickUtils(openCloudnoteShow).setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick() {
                // Hiding notes is refused while note taking is on. Together with the enable
                // handler, this keeps the rule that note taking on implies notes shown.
                if (isOpenShowShape && isOpenEnable) {
                    ToastUtils.showCenter(getContext(), "正在记笔记，不能隐藏笔记");
                    return;
                }
                isOpenShowShape = !isOpenShowShape;
                if (!isOpenShowShape) {
                    ToastUtils.showCenter(getContext(), "隐藏我的笔记");
                } else {
                    ToastUtils.showCenter(getContext(), "显示我的笔记");
                }
                updateBtnStatus();
                onCloutNoteToolsListener.openShow(isOpenShowShape);
                closeTools();
            }
        });

        new ClickUtils(openCloudNoteEnable).setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick() {
                isOpenEnable = !isOpenEnable;
                // If note taking is turned on while notes are hidden, notes are forced visible and
                // openShow(true) is reported before openEnable(true).
                if (isOpenEnable && !isOpenShowShape) {
                    isOpenShowShape = true;
                    onCloutNoteToolsListener.openShow(true);
                }
                updateBtnStatus();
                onCloutNoteToolsListener.openEnable(isOpenEnable);
                closeTools();
                if (isOpenEnable) {
                    ToastUtils.showCenter(getContext(), "云笔记已打开");
                } else {
                    ToastUtils.showCenter(getContext(), "云笔记已关闭");
                }
            }
        });

        new ClickUtils(openCloudNoteThumbNail).setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick() {
                isOpenThumbNail = !isOpenThumbNail;
                updateBtnStatus();
                onCloutNoteToolsListener.openThumbNail(isOpenThumbNail);
                closeTools();

            }
        });


        new ClickUtils(cloudnotebtPlay).setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick() {
                // The button's selected state is refreshed by the updateBtnStatus call inside
                // closeTools.
                isOpenBotPlay = !isOpenBotPlay;
                closeTools();
                if (onCloutBotPlayBackListener != null) {
                    onCloutBotPlayBackListener.openBot(isOpenBotPlay);
                }
            }
        });

        new ClickUtils(cloudnotebtPlayBack).setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick() {
                closeTools();
                // updateBtnStatus never touches the playback button, so only this flag and the
                // listener track its state.
                isOpenBtPlayBack = !isOpenBtPlayBack;
                if (onCloutBotPlayBackListener != null) {
                    onCloutBotPlayBackListener.openPlay(isOpenBtPlayBack);
                }
            }
        });
    }

    /**
     * Because it takes a boolean, this overloads View.setVisibility(int) rather than overriding
     * it. It shows or hides only the playback button, never this view.
     */
    public void setVisibility(boolean liveWindowVisible) {
        if (liveWindowVisible) {
            cloudnotebtPlayBack.setVisibility(GONE);
        } else {
            cloudnotebtPlayBack.setVisibility(VISIBLE);
        }
    }

    //关闭工具区域
    private void closeTools() {
        // Runs even when the tools are already closed, so the handlers can call it without
        // checking first. The animation goes from maxWidth down to minWidth.
        llTools.setBackground(null);
        changeWidth(DensityUtil.dp2px(getContext(), maxWidth), DensityUtil.dp2px(getContext(), minWidth));
        isOpenTools = false;
        updateBtnStatus();
    }

    private void openTools() {
        // Sets the background before the width grows from minWidth to maxWidth, while closeTools
        // clears it.
        llTools.setBackgroundResource(R.drawable.shape_thumbnail_view);
        changeWidth(DensityUtil.dp2px(getContext(), minWidth), DensityUtil.dp2px(getContext(), maxWidth));
        isOpenTools = true;
        updateBtnStatus();
    }

    private void changeWidth(int startWidth, int endWidth) {
        // startWidth is below endWidth only when opening, so the margin is adjusted only before
        // growing.
        if (startWidth < endWidth) {//防止超过屏幕,只有变大的时候检测
            checkBound();//检测边界
        }
        AnimatorUtils.startPropertyAnimation(toolsView, startWidth, endWidth, new AnimatorUtils.OnAnimatorListener() {
            @Override
            public void onAnimationStart() {

            }

            @Override
            public void onAnimationEnd() {

            }

            @Override
            public void onAnimationRepeat() {

            }
        });
    }


    private void checkBound() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
        int rightMargin = layoutParams.rightMargin;
        // Example: with a parent width of 1000, a view width of 100, a right margin of 650 and
        // density 2, dx is 250 and showMarging is 330 px, so rightMargin becomes 670. The cast
        // requires the parent to be a RelativeLayout.
        int dx = getParentW() - getW() - rightMargin;
        int showMarging = DensityUtil.dp2px(getContext(), maxWidth + 35);
        if (dx < showMarging) {
            layoutParams.rightMargin = getParentW() - showMarging;
        }
        setLayoutParams(layoutParams);
    }


    private OnCloutNoteToolsListener onCloutNoteToolsListener;

    public boolean isOpenBotPlay() {
        return isOpenBotPlay;
    }

    /**
     * Disabling collapses open tools and swaps the icon. Enabling only restores the icon and does
     * not reopen anything.
     */
    public void setCloudToolsEnable(boolean cloudToolsEnable) {
        isCloudToolsEnable = cloudToolsEnable;
        if (isCloudToolsEnable){
            openCloudnotebtn.setImageResource(R.drawable.cloudnotebtn_open);
        }else {
            openCloudnotebtn.setImageResource(R.drawable.disable_cloudtools);
            if (isOpenTools){
                closeTools();
                updateBtnStatus();
            }
        }
    }

    public void setOnCloutNoteToolsListener(OnCloutNoteToolsListener onCloutNoteToolsListener) {
        this.onCloutNoteToolsListener = onCloutNoteToolsListener;
    }

    public interface OnCloutNoteToolsListener {
        void openThumbNail(boolean isAllOpen);

        void openEnable(boolean isOpenEnable);

        void openShow(boolean isOpenShow);
    }

    private OnCloutBotPlayBackListener onCloutBotPlayBackListener;


    public boolean isOpenShowShape() {
        return isOpenShowShape;
    }

    public boolean isOpenEnable() {
        return isOpenEnable;
    }

    public boolean isOpenThumbNail() {
        return isOpenThumbNail;
    }

    public void setOnCloutBotPlayBackListener(OnCloutBotPlayBackListener onCloutBotPlayBackListener) {
        this.onCloutBotPlayBackListener = onCloutBotPlayBackListener;
    }

    public interface OnCloutBotPlayBackListener {
        void openBot(boolean isAllOpen);

        void openPlay(boolean isAllOpen);
    }


    /**
     * Syncs the selection states before wiring the handlers, so the buttons show the flag defaults
     * from the start.
     */
    protected void initData() {
        updateBtnStatus();
        initEvent();

    }

    /**
     * 缩略图按钮默认是关闭的
     *
     * @param openThumbNail
     */
    public void setOpenThumbNail(boolean openThumbNail) {
        // An unchanged value returns early, so the listener is never told the same state twice.
        if (isOpenThumbNail == openThumbNail) {
            return;
        }
        isOpenThumbNail = openThumbNail;
        updateBtnStatus();
        if (onCloutNoteToolsListener != null) {
            onCloutNoteToolsListener.openThumbNail(isOpenThumbNail);
        }
    }

    /**
     * Narrows the expanded width to 95 dp; this takes effect on the next open or close.
     */
    public void setShowNotes() {
        this.maxWidth = 95;
        this.height = 40;
    }

    /**
     * The main button is selected when the tools are closed, the inverse of the other buttons,
     * which mirror their own flags.
     */
    private void updateBtnStatus() {
        openCloudnotebtn.setSelected(!isOpenTools);
        openCloudNoteThumbNail.setSelected(isOpenThumbNail);
        openCloudNoteEnable.setSelected(isOpenEnable);
        openCloudnoteShow.setSelected(isOpenShowShape);
        cloudnotebtPlay.setSelected(isOpenBotPlay);
    }

    protected void initView() {
        openCloudnotebtn = findViewById(R.id.open_cloudnotebtn);
        toolsView = findViewById(R.id.tools_view);
        cloudnotebtPlay = findViewById(R.id.cloudnotebt_shou_iv_play);
        cloudnotebtPlayBack = findViewById(R.id.cloudnotebt_shou_iv_playback);
        openCloudnoteShow = findViewById(R.id.cloudnotebtn_show_iv);
        openCloudNoteEnable = findViewById(R.id.cloudnotebtn_enable_iv);
        openCloudNoteThumbNail = findViewById(R.id.cloudnotebtn_thumbnail_iv);
        llNotes = findViewById(R.id.ll_notes);
        llTools = findViewById(R.id.ll_tools);
    }

    /**
     * Reports the visibility to VdsAgent as well. Hiding the thumbnail button narrows the expanded
     * width by 35 dp, from 130 to 95.
     */
    public void setShowThumbNailBtn(boolean isShow) {
        int visibility = isShow ? View.VISIBLE : View.GONE;
        openCloudNoteThumbNail.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(openCloudNoteThumbNail, visibility);
        maxWidth = isShow ? 130 : (130 - 35);
    }

    public LinearLayout getNotes() {
        // Looks the view up again on each call instead of returning the llNotes field, though both
        // refer to the same view.
        return findViewById(R.id.ll_notes);
    }

    public void reSetViewPos() {
        // Example: with a parent height of 1000 px and density 2, the -30 dp term is -60 px, so
        // topMargin is (1000 + 60) / 2 = 530 and rightMargin is 20 px.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
        layoutParams.rightMargin = DensityUtil.dp2px(getContext(), 10);
        layoutParams.topMargin = (getParentH() - DensityUtil.dp2px(getContext(), -30)) / 2;
        setLayoutParams(layoutParams);
    }


    /**
     * Only sets the flag. Unlike setOpenThumbNail, it neither refreshes the buttons nor calls the
     * listener, so the change shows at the next updateBtnStatus.
     */
    public void setOpenCloudNoteThumbNail(boolean openCloudNoteThumbNail) {
        isOpenThumbNail = openCloudNoteThumbNail;
    }


}
