/*
 * Bottom bar with a dot-mark strip and an add-mark button, whose clicks go to an optional
 * OnBottomBarListener. Each constructor inflates the layout into this view, sets the inherited
 * direction to BOTTOM, calls initAnimationData, initView and initData, and then fetches the
 * vibrator service. One tap on the add-mark button reports onAddMarkClick, a double tap switches
 * the dot display type, and a tap on a dot reports its tag list. startDotTagAnim plays mark
 * feedback: a floating label, a button pulse and two vibrations.
 */
package com.tortavo.qxcclasslivepluginsdk.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortavo.classcommonlib.ui.AnimationView;
import com.tortavo.classcommonlib.ui.dots.DotTagBean;
import com.tortavo.classcommonlib.ui.dots.OnDoubleClickListener;
import com.tortavo.classcommonlib.ui.dots.dotmark.DotMarkView;
import com.tortavo.classcommonlib.utils.DensityUtil;
import com.tortavo.qxcclasslivepluginsdk.R;

import java.util.List;

public class BottomBarView extends AnimationView {
    private View addMarkView;
    private DotMarkView dotMarkView;
    private ViewGroup dotmarkBox;
    private TextView dotTagNameTv;
    private Vibrator vibrator;

    public interface OnBottomBarListener {
        void onAddMarkClick();

        void onDotMarkClick(List<DotTagBean> dotTags);
    }

    private OnBottomBarListener onBottomBarListener;


    public void addLocalMark(String eventType) {
        dotMarkView.addLocalMark(eventType);
    }


    /**
     * 设置是否竖屏
     */
    public void setVerScreen(boolean is) {

        // The cast requires dotmarkBox to sit inside a RelativeLayout; with any other parent type
        // it throws ClassCastException.
        ViewGroup.LayoutParams params = dotmarkBox.getLayoutParams();
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) params;
        boolean verticalScreen = is;
        if (verticalScreen) {
            lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        } else {
            // In landscape the strip takes 45% of the screen width, truncated to whole pixels; for
            // example, a 2340 px wide screen gives 1053 px.
            lp.width = (int) (DensityUtil.getScreenWidth(getContext()) * 0.45);
        }

        // Setting the params again is what applies the new width in the next layout pass.
        dotmarkBox.setLayoutParams(lp);
    }

    /**
     * 是否显示学生人数
     */
    public void isShowBisClassUserNum(boolean is) {

    }

    public void updateSwitchScreen(boolean verticalScreen) {

    }


    public void setToken(String token) {
        dotMarkView.setToken(token);
    }

    public BottomBarView(Context context) {
        super(context);
        init();
    }

    public void setOnBottomBarListener(OnBottomBarListener onBottomBarListener) {
        this.onBottomBarListener = onBottomBarListener;
    }

    public BottomBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    protected int getLayoutId() {
        return R.layout.view_bottombar;
    }

    public BottomBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this);
        direction = BOTTOM;
        initAnimationData();
        initView();
        initData();
        vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
    }


    public void release() {
        // The null check covers the case where findViewById found no dot-mark view in the layout.
        if (dotMarkView != null) {
            dotMarkView.release();
        }
    }

    protected void initView() {
        setClickable(false);
        dotmarkBox = (ViewGroup) findViewById(R.id.dotmark_box);
        dotMarkView = (DotMarkView) findViewById(R.id.dot_markview_root);
        addMarkView = findViewById(R.id.addmark_btn);
        addMarkView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBottomBarListener != null) {
                    onBottomBarListener.onAddMarkClick();
                }
            }
        });

        // Maps a single tap and a double tap to separate actions; OnDoubleClickListener decides
        // what counts as a double tap.
        addMarkView.setOnClickListener(new OnDoubleClickListener(new OnDoubleClickListener.MyClickCallBack() {
            @Override
            public void oneClick() {
                if (onBottomBarListener != null) {
                    onBottomBarListener.onAddMarkClick();
                }
            }

            @Override
            public void doubleClick() {
                dotMarkView.switchDotsType();
            }
        }));
        //进度条click listener
        dotMarkView.setOnDotMarkClickListener(new DotMarkView.OnDotMarkClickListener() {
            @Override
            public void onDotMatkClick(List<DotTagBean> dotTagBeanList) {
                if (onBottomBarListener != null) {
                    onBottomBarListener.onDotMarkClick(dotTagBeanList);
                }
            }
        });
        dotTagNameTv = findViewById(R.id.dottag_name_tv);
    }

    protected void initData() {

    }


    public void show() {
        setVisibility(View.VISIBLE);
    }


    public void hiden() {
        setVisibility(View.GONE);
    }


    public void startDotTagAnim(String bgColor, String name) {
        // The label animation and the button pulse start together, and the vibration pulses
        // overlap them.
        startDotTagNameAnim(bgColor, name);
        startAddMarkAnim();
        setVibrator();
    }

    private void setVibrator() {
        // Vibrates twice for 30 ms each, 200 ms apart; the second pulse is posted on the view's
        // handler, so it runs on the UI thread.
        vibrator.vibrate(30);
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                vibrator.vibrate(30);
            }
        }, 200);
    }

    private void startAddMarkAnim() {
        addMarkView.clearAnimation();
        // Grows the button to 120% around its center over 200 ms. With fillAfter off, the button
        // would snap back to normal size afterwards, so a separate shrink animation follows.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(200);
        scaleAnimation.setFillAfter(false);
        final ScaleAnimation scaleBackAnimation = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleBackAnimation.setDuration(200);
        scaleBackAnimation.setFillAfter(false);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimation);

        addMarkView.startAnimation(animationSet);
        // After the 200 ms growth, the shrink from 120% back to 100% runs for another 200 ms,
        // giving a 400 ms pulse. Clearing first removes the growth set if it is still attached.
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                addMarkView.clearAnimation();
                addMarkView.startAnimation(scaleBackAnimation);
            }
        }, 200);
    }

    private void startDotTagNameAnim(final String bgColor, final String name) {
        dotTagNameTv.setText(name);
        // Color.parseColor throws IllegalArgumentException for text it cannot read as a color,
        // such as an empty string.
        dotTagNameTv.setTextColor(Color.parseColor(bgColor));
        dotTagNameTv.clearAnimation();
        Animation alphaAnimation = creatDotTagNameAnimation();
        // setAnimation attaches the animation without starting it; with its default start time, it
        // begins when the label is next drawn.
        dotTagNameTv.setAnimation(alphaAnimation);
    }

    private Animation creatDotTagNameAnimation() {
        AnimationSet set = new AnimationSet(true);
        // Moves the label 100 px upward while fading it from opaque to transparent, both over 1000
        // ms, so it appears to float away.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, -100);
        translateAnimation.setDuration(1000);
        translateAnimation.setRepeatCount(0);
        translateAnimation.setFillAfter(true);
        set.addAnimation(translateAnimation);


        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(1000);
        set.addAnimation(alphaAnimation);
        set.setFillAfter(true);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

                dotTagNameTv.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dotTagNameTv.clearAnimation();
                // Clearing drops the kept offset and fade, so the label returns to its start
                // position. INVISIBLE keeps it hidden there and keeps its layout space for the
                // next run.
                dotTagNameTv.setVisibility(INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        return set;
    }


}
