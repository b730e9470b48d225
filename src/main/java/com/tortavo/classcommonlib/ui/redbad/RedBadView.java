/*
 * Drives a pop-up through a start screen with a tap target, an opening animation, and a success or
 * failure result. start arms the view for an id, and the first tap on the start image reports that
 * id through OnRedBadViewListener. result then plays an 800 ms frame animation before showing the
 * matching result image. Every state change goes through setProgress, which redraws by hiding all
 * panels and showing only the one for the current state; the close icon or a matching stop returns
 * the view to the hidden state.
 */
package com.tortavo.classcommonlib.ui.redbad;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.base.view.BaseLayout;
import com.tortavo.classcommonlib.utils.GlideUtils;
import com.tortavo.classcommonlib.utils.image.ImageUtils;

public class RedBadView extends BaseLayout {
    private ViewGroup redbadStartOpenRL, redbadOpenResultRL, redbadOpeningRL;
    private AppCompatImageView redbadStartOpenIV, redbadOpenResultIV, redbadOpeningIV;
    private AppCompatImageView closeIv;

    /**
     * Display states held in progress: PROGRESS_NULL shows nothing, and each other value shows one
     * panel in updateView.
     */
    public static final int PROGRESS_NULL = -1;
    public static final int PROGRESS_START = 0;
    public static final int PROGRESS_OPENGING = 1;
    public static final int PROGRESS_RESULT_ERROR = 2;
    public static final int PROGRESS_RESULT_SUCCESS = 3;
    private int progress = PROGRESS_NULL;
    private AnimationDrawable animationDrawable;

    /**
     * Blocks repeat taps: it is cleared on the first tap of the start image and set again only by
     * start.
     */
    private boolean isCanClick = true;

    /**
     * Outcome from the last result call; a code other than 0 or 1 keeps the earlier outcome.
     */
    private boolean isSuccess = false;

    public interface OnRedBadViewListener {
        void onRedBadOpenClick(long redBadId);
    }

    private long redBadId;

    private OnRedBadViewListener onRedBadViewListener;

    public void setOnRedBadViewListener(OnRedBadViewListener onRedBadViewListener) {
        this.onRedBadViewListener = onRedBadViewListener;
    }

    public RedBadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RedBadView(Context context) {
        super(context);
    }

    public RedBadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_redbad;
    }

    @Override
    protected void initView() {
        redbadStartOpenRL = bindViewId(R.id.redbad_startopen_rl);
        redbadOpenResultRL = bindViewId(R.id.redbad_open_rsult_rl);
        redbadOpeningRL = bindViewId(R.id.redbad_opening_rl);

        redbadStartOpenIV = bindViewId(R.id.redbad_startopen_iv);
        redbadOpenResultIV = bindViewId(R.id.redbad_open_result_iv);
        redbadOpeningIV = bindViewId(R.id.redbad_open_openging_iv);

        closeIv = bindViewId(R.id.close_redbad);

        // Everything starts hidden, to match the initial PROGRESS_NULL state.
        hidenAll();

        initEvent();

        ImageUtils.loadImage565(redbadStartOpenIV, R.drawable.redbad_startopen);
    }

    @Override
    protected void initData() {

    }

    private void hidenAll() {
        redbadStartOpenRL.setVisibility(View.INVISIBLE);
        VdsAgent.onSetViewVisibility(redbadStartOpenRL, View.INVISIBLE);
        redbadOpenResultRL.setVisibility(View.INVISIBLE);
        VdsAgent.onSetViewVisibility(redbadOpenResultRL, View.INVISIBLE);
        redbadOpeningRL.setVisibility(View.INVISIBLE);
        VdsAgent.onSetViewVisibility(redbadOpeningRL, View.INVISIBLE);

        closeIv.setVisibility(View.INVISIBLE);
    }

    private void initEvent() {
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Closing returns to PROGRESS_NULL, which hides every panel through updateView.
                setProgress(PROGRESS_NULL);
            }
        });
        redbadStartOpenIV.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (!isCanClick) {
                    return;
                }
                // The guard is cleared before the listener is called, so later taps are ignored
                // until the next start.
                isCanClick = false;
                if (onRedBadViewListener != null) {
                    onRedBadViewListener.onRedBadOpenClick(redBadId);
                }
            }
        });
    }

    /**
     * Stores the id and re-arms the tap guard; if the start state is already showing, setProgress
     * skips the redraw.
     */
    public void start(long redBadId) {
        this.redBadId = redBadId;
        isCanClick = true;
        setProgress(PROGRESS_START);
    }

    private void setProgress(int progress) {
        // Setting the current state again does nothing, so repeated calls neither redraw nor
        // reload images.
        if (this.progress == progress) {
            return;
        }
        this.progress = progress;
        updateView();
    }

    public void result(int resultCode) {
        if (resultCode == 0) {
            isSuccess = false;
        } else if (resultCode == 1) {
            isSuccess = true;
        }

        // The opening animation always plays before the result, whatever the code.
        showRedBadOpening();
    }

    private void showRedBadOpening() {
        setProgress(PROGRESS_OPENGING);

        // The frame animation is loaded from the background resource once and reused for later
        // openings.
        if (animationDrawable == null) {
            redbadOpeningIV.setBackgroundResource(R.drawable.redbad_anim);
            animationDrawable = (AnimationDrawable) redbadOpeningIV.getBackground();
        }

        animationDrawable.start();

        // After 800 ms the animation stops and the result panel replaces the opening panel.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                animationDrawable.stop();
                showResult();
            }
        }, 800);
    }

    private void showResult() {
        if (!isSuccess) {
            setProgress(PROGRESS_RESULT_ERROR);
        } else {
            setProgress(PROGRESS_RESULT_SUCCESS);
        }
    }

    public void stop(long redBadId) {
        // Only stops the draw this view was started with; a stop for another id is ignored.
        if (this.redBadId == redBadId) {
            showToast("抽奖已停止");
            setProgress(PROGRESS_NULL);
        }

    }

    private void updateView() {
        // Every panel and the close icon are hidden first, so at most one panel shows after the
        // redraw.
        hidenAll();

        if (progress == PROGRESS_START) {
            redbadStartOpenRL.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(redbadStartOpenRL, View.VISIBLE);
            // The close icon shows on the start and result screens but not during the opening
            // animation.
            closeIv.setVisibility(View.VISIBLE);
        } else if (progress == PROGRESS_OPENGING) {
            redbadOpeningRL.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(redbadOpeningRL, View.VISIBLE);
        } else if (progress == PROGRESS_RESULT_ERROR) {
            // Both outcomes share one result panel; only the image loaded into it differs.
            Glide
                    .with(mContext)
                    .load(R.drawable.redbad_open_error)
                    .apply(GlideUtils.OPTIONS)
                    .into(redbadOpenResultIV);

            redbadOpenResultRL.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(redbadOpenResultRL, View.VISIBLE);
            closeIv.setVisibility(View.VISIBLE);
        } else if (progress == PROGRESS_RESULT_SUCCESS) {
            Glide
                    .with(mContext)
                    .load(R.drawable.redbad_open_success)
                    .apply(GlideUtils.OPTIONS)
                    .into(redbadOpenResultIV);

            redbadOpenResultRL.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(redbadOpenResultRL, View.VISIBLE);
            closeIv.setVisibility(View.VISIBLE);
        }
    }
}
