/*
 * Holds references to the player controller layout's views, each looked up once from a root view
 * so callers read fields instead of calling findViewById again. bind is the only way to create it,
 * and the private constructor runs one findViewById per field against rootView. Every lookup
 * searches the whole tree under rootView, so a view need not sit inside the container its name
 * pairs it with. The fields are final and public, so a binding stays tied to the layout it was
 * bound to. An id absent from that layout leaves its field null, and a view of an incompatible
 * class throws ClassCastException at its assignment.
 */
package com.tortavo.xyandroidplayskd.controller.manager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tortavo.classcommonlib.ui.cloudnote.CloutNoteToolsView;
import com.tortavo.classcommonlib.ui.dots.replay.DotMarkReplayView;
import com.tortavo.xyandroidplayskd.R;
import com.tortavo.xyandroidplayskd.view.AnimationView;
import com.tortavo.xyandroidplayskd.view.SwitchLineView;
import com.tortavo.xyandroidplayskd.view.subsectionbar.SubsectionSeekBar;

/**
 * 播放器控制的类统一返回view所见即所得
 */
public final class PlaybackControllerBinding {
    //视图
    public final View rootView;

    /**
     * 播放和暂停
     */
    public final ImageView mRestartPause;
    /**
     * 位置
     */
    public final TextView mPosition;
    /**
     * duration
     */
    public final TextView mDuration;
    /**
     * 进度
     */
    public final SubsectionSeekBar subsectionSeekBar;
    public final TextView mLength;
    /**
     * Typed only as ViewGroup, so any layout class under R.id.speed_layout satisfies the
     * assignment.
     */
    public final ViewGroup mSpeedLayout;
    /**
     * 根控制的根布局
     */
    public final RelativeLayout mRoot;
    /**
     * mTop, mBottom and animationView share the AnimationView type; animationView is bound to
     * R.id.right, whereas mRightList is a separate AnimationView bound to R.id.right_ll_list.
     */
    public final AnimationView mTop;
    public final AnimationView mBottom;
    public final AnimationView animationView;
    public final ImageView mBack;
    public final TextView mTitle;
    /**
     * 播放速度
     */
    public final TextView mSpeed;
    /**
     * 切换
     */
    public final ImageView ivSwitch;
    /**
     * Plain ImageView types, so any ImageView subclass in the layout fits these ids.
     */
    public final ImageView mImage;
    public final ImageView mCenterStart;
    public final ConstraintLayout constrainLayoutPlay;
    /**
     * 播放循环列表
     */
    public final RecyclerView rvPlayBack;
    /**
     * switchCompat is bound to R.id.iv_switch_play, and the view there must be a SwitchCompat or
     * subclass or the constructor throws.
     */
    public final ConstraintLayout ctCycle;
    public final SwitchCompat switchCompat;
    /**
     * 控制亮度
     */
    public final SeekBar seekBarBrightness;
    /**
     * 显示亮度数值
     */
    public final TextView tvBrightnessValue;
    /**
     * 音量
     */
    public final SeekBar seekBarBrightnessSy;
    /**
     * Pairs by id with seekBarBrightnessSy; both come from the ids ending in _shengyin rather than
     * the ones used by seekBarBrightness and tvBrightnessValue.
     */
    public final TextView tvBrightnessValueSy;
    public final ImageView mIvLock;
    /**
     * pbLoadingRing, pbLoadingQq and mLoadText are found from rootView, not from mLoading, so each
     * field is set wherever its view sits in the tree.
     */
    public final LinearLayout mLoading;
    public final ProgressBar pbLoadingRing;
    public final ProgressBar pbLoadingQq;
    public final TextView mLoadText;
    /**
     * Each of the three change overlays binds a LinearLayout and a ProgressBar; only
     * mChangePosition also has a TextView, mChangePositionCurrent.
     */
    public final LinearLayout mChangePosition;
    public final TextView mChangePositionCurrent;
    public final ProgressBar mChangePositionProgress;
    public final LinearLayout mChangeBrightness;
    public final ProgressBar mChangeBrightnessProgress;
    public final LinearLayout mChangeVolume;
    public final ProgressBar mChangeVolumeProgress;
    /**
     * mError with mTvError and mRetry, and mCompleted with mReplay and mShare, are separate
     * lookups, so hiding a container is up to the caller.
     */
    public final LinearLayout mError;
    public final TextView mTvError;
    public final TextView mRetry;
    public final LinearLayout mCompleted;
    public final TextView mReplay;
    public final TextView mShare;
    public final AnimationView mRightList;
    public final RecyclerView mRightRv;
    /**
     * switchLineViewIcon is an AppCompatImageView, while switchLineViewRight holds the
     * SwitchLineView under its own id.
     */
    public final AppCompatImageView switchLineViewIcon;
    public final SwitchLineView switchLineViewRight;
    public final AppCompatImageView switchFullScreen;
    public final AppCompatImageView playTypeSwitchBtn;
    /**
     * dotMarkReplayView and cloutNoteToolsView have types from the com.tortavo.classcommonlib
     * package, so the layout must use those classes at these ids.
     */
    public final DotMarkReplayView dotMarkReplayView;
    public final CloutNoteToolsView cloutNoteToolsView;
    /**
     * Typed AppCompatImageView although its id is R.id.tv_stubig_can, so the view under that id
     * must be an AppCompatImageView or subclass.
     */
    public final AppCompatImageView mIvStuBigCancel;
    /**
     * mSortDialog and mSortDoIt come from the cloudnotebt_shou ids; mSortDialog is an
     * AppCompatImageView while mSortDoIt is only an ImageView.
     */
    public final AppCompatImageView mSortDialog;
    public final ImageView mSortDoIt;
    /**
     * Typed as plain View, so callers must cast it to reach methods of its concrete class.
     */
    public final View playRateView;

    /**
     * Private, so bind is the only entry point; doing every lookup here means the tree searches
     * happen once per binding rather than on each access.
     */
    private PlaybackControllerBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.mRestartPause = rootView.findViewById(R.id.restart_or_pause);
        this.mPosition = rootView.findViewById(R.id.position);
        this.mDuration = rootView.findViewById(R.id.duration);
        this.subsectionSeekBar = rootView.findViewById(R.id.subsection_seekbar);
        this.mLength = rootView.findViewById(R.id.length);
        this.mSpeedLayout = rootView.findViewById(R.id.speed_layout);
        this.mRoot = rootView.findViewById(R.id.rl_root);
        this.mTop = rootView.findViewById(R.id.top);
        this.mBottom = rootView.findViewById(R.id.bottom);
        this.animationView = rootView.findViewById(R.id.right);
        this.mBack = rootView.findViewById(R.id.back);
        this.mTitle = rootView.findViewById(R.id.title);
        this.mSpeed = rootView.findViewById(R.id.tv_speed);
        this.ivSwitch = rootView.findViewById(R.id.paly_back_switch);
        this.mImage = rootView.findViewById(R.id.image);
        this.mCenterStart = rootView.findViewById(R.id.center_start);
        this.constrainLayoutPlay = rootView.findViewById(R.id.constrainLayoutPlay);
        this.rvPlayBack = rootView.findViewById(R.id.rv_playBack);
        this.ctCycle = rootView.findViewById(R.id.ct_controller_cycle);
        this.switchCompat = rootView.findViewById(R.id.iv_switch_play);
        this.seekBarBrightness = rootView.findViewById(R.id.seekbar_brightness);
        this.tvBrightnessValue = rootView.findViewById(R.id.tv_brightness_value);
        this.seekBarBrightnessSy = rootView.findViewById(R.id.seekbar_brightness_shengyin);
        this.tvBrightnessValueSy = rootView.findViewById(R.id.tv_brightness_value_shengyin);
        this.mIvLock = rootView.findViewById(R.id.iv_lock);
        this.mLoading = rootView.findViewById(R.id.loading);
        this.pbLoadingRing = rootView.findViewById(R.id.pb_loading_ring);
        this.pbLoadingQq = rootView.findViewById(R.id.pb_loading_qq);
        this.mLoadText = rootView.findViewById(R.id.load_text);
        this.mChangePosition = rootView.findViewById(R.id.change_position);
        this.mChangePositionCurrent = rootView.findViewById(R.id.change_position_current);
        this.mChangePositionProgress = rootView.findViewById(R.id.change_position_progress);
        this.mChangeBrightness = rootView.findViewById(R.id.change_brightness);
        this.mChangeBrightnessProgress = rootView.findViewById(R.id.change_brightness_progress);
        this.mChangeVolume = rootView.findViewById(R.id.change_volume);
        this.mChangeVolumeProgress = rootView.findViewById(R.id.change_volume_progress);
        this.mError = rootView.findViewById(R.id.error);
        this.mTvError = rootView.findViewById(R.id.tv_error);
        this.mRetry = rootView.findViewById(R.id.retry);
        this.mCompleted = rootView.findViewById(R.id.completed);
        this.mReplay = rootView.findViewById(R.id.replay);
        this.mShare = rootView.findViewById(R.id.share);
        this.mRightList = rootView.findViewById(R.id.right_ll_list);
        this.mRightRv = rootView.findViewById(R.id.rv_right_list);
        this.switchLineViewIcon = rootView.findViewById(R.id.playline_switch_icon);
        this.switchLineViewRight = rootView.findViewById(R.id.switch_line_view_right);
        this.switchFullScreen = rootView.findViewById(R.id.switch_screen_iv);
        this.playTypeSwitchBtn = rootView.findViewById(R.id.playtype_switch_icon);
        this.dotMarkReplayView = rootView.findViewById(R.id.dotMarkReplayView);
        this.cloutNoteToolsView = rootView.findViewById(R.id.cloudNoteToolsView);
        this.mIvStuBigCancel = rootView.findViewById(R.id.tv_stubig_can);
        this.mSortDialog = rootView.findViewById(R.id.cloudnotebt_shou_iv_sort_out);
        this.mSortDoIt = rootView.findViewById(R.id.cloudnotebt_shou_iv_play);
        this.playRateView = rootView.findViewById(R.id.playrate_view);
    }

    /**
     * @param rootView The root View from which a binding is created
     */
    public static PlaybackControllerBinding bind(@NonNull View rootView) {
        // Each call returns a new binding, so binding the same root twice gives two objects
        // holding the same view references.
        return new PlaybackControllerBinding(rootView);
    }
}
