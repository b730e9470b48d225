/*
 * Bottom bar that holds a dot-mark view, an add-mark button and a floating tag-name label, and
 * slides in from the bottom edge through AnimationView. Every constructor runs init, which
 * inflates the layout, sets the direction, prepares the animation data, binds the views and gets
 * the vibrator. Add-mark taps and dot-mark clicks go to one OnBottomBarListener, and onRequest
 * stores the mark list that the dot-mark view hands back so that getLiveBeans can return it.
 * startDotTagAnim plays the label, button and vibration feedback together.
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

import com.tortavo.classcommonlib.bean.MarksveLiveBean;
import com.tortavo.classcommonlib.ui.AnimationView;
import com.tortavo.classcommonlib.ui.dots.OnDoubleClickListener;
import com.tortavo.classcommonlib.ui.dots.dotmark.NewDotMarkView;
import com.tortavo.classcommonlib.utils.DensityUtil;
import com.tortavo.qxcclasslivepluginsdk.R;

import java.util.ArrayList;
import java.util.List;

public class NewBottomBarView extends AnimationView {
    private OnBottomBarListener onBottomBarListener;
    private NewDotMarkView dotMarkView;
    private TextView dotTagNameTv;
    private View addMarkView;
    private ViewGroup dotmarkBox;
    /**
     * Starts out as an empty list and is replaced as a whole by the onRequest callback;
     * getLiveBeans returns this same reference, not a copy.
     */
    private List<MarksveLiveBean> liveBeans = new ArrayList<>();
    /**
     * Set at the end of init; setVibrator uses it without a null check.
     */
    private Vibrator vibrator;//调用震动器服务


    public NewBottomBarView(Context context) {
        super(context);
        init();
    }

    public NewBottomBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NewBottomBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected int getLayoutId() {
        return R.layout.view_bottombar;
    }


    protected void initData() {
    }

    public void isShowBisClassUserNum(boolean isShowBisClassUserNum) {

    }


    public void updateSwitchScreen(boolean isSwitch) {
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public interface OnBottomBarListener {
        void onAddMarkClick();

        void onDotMarkClick(List<MarksveLiveBean> liveBeans);

        void onLocalMarkClick(List<MarksveLiveBean> liveBeans);

    }

    public void hiden() {
        setVisibility(GONE);
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this);
        // The direction is set before initAnimationData runs, so the animation setup sees BOTTOM.
        direction = BOTTOM;
        initAnimationData();
        initView();
        initData();
        //获取震动器，调用震动器服务
        vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * 添加震动
     */
    private void setVibrator() {
        // Gives two 30 ms pulses 200 ms apart; getHandler is null while the view is not attached,
        // so this needs an attached view.
        vibrator.vibrate(30);
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                vibrator.vibrate(30);
            }
        }, 200);
    }

    /**
     * Grows the button to 1.2x about its center over 200 ms, then a delayed post plays the 200 ms
     * shrink back, for 400 ms in all; clearAnimation first lets a new pulse restart one already
     * running.
     */
    private void startAddMarkAnim() {
        addMarkView.clearAnimation();
        final ScaleAnimation animation = new ScaleAnimation(1f, 1.2f, 1f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200);
        animation.setFillAfter(false);
        ScaleAnimation scaleBackAnimation = new ScaleAnimation(1.2f, 1f, 1.2f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleBackAnimation.setDuration(200);
        scaleBackAnimation.setFillAfter(false);
        final ScaleAnimation animFinal = scaleBackAnimation;
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(animation);
        addMarkView.startAnimation(animationSet);
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                addMarkView.clearAnimation();
                addMarkView.startAnimation(animFinal);
            }
        }, 200);
    }

    private void startDotTagNameAnim(String color, String tagName) {
        // Names longer than two characters keep their first two plus "...", so "ABCD" shows as
        // "AB..." while "AB" shows unchanged.
        if (tagName.length() > 2) {//采集点名字限制为2个字符[张三]
            dotTagNameTv.setText(tagName.substring(0, Math.min(tagName.length(), 2)) + "...");
        } else {
            dotTagNameTv.setText(tagName);
        }
        // The color must be a string Color.parseColor accepts, such as "#ff0000"; any other string
        // makes it throw IllegalArgumentException.
        dotTagNameTv.setTextColor(Color.parseColor(color));
        dotTagNameTv.clearAnimation();
        Animation anim = creatDotTagNameAnimation();
        dotTagNameTv.setAnimation(anim);

    }

    /**
     * Moves the label 100 px up while it fades from 1 to 0 over 1000 ms. On start the label is
     * made visible, and on end its animation is cleared and it turns INVISIBLE, so the next run
     * starts from its laid-out position.
     */
    private Animation creatDotTagNameAnimation() {
        //创建一个AnimationSet对象，参数为Boolean型，
        //true表示使用Animation的interpolator，false则是使用自己的
        AnimationSet animationSet = new AnimationSet(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, -100f);
        translateAnimation.setDuration(1000);
        translateAnimation.setRepeatCount(0);
        //添加动画
        translateAnimation.setFillAfter(true);
        animationSet.addAnimation(translateAnimation);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(1000);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setFillAfter(true);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                dotTagNameTv.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dotTagNameTv.clearAnimation();
                dotTagNameTv.setVisibility(INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        return animationSet;
    }

    protected void initView() {
        // The bar itself is not clickable; only its child views handle taps.
        setClickable(false);
        dotmarkBox = findViewById(R.id.dotmark_box);
        dotMarkView = findViewById(R.id.dot_markview_root);
        addMarkView = findViewById(R.id.addmark_btn);
        addMarkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBottomBarListener != null) {
                    onBottomBarListener.onAddMarkClick();
                }
            }
        });
        // Taps go through OnDoubleClickListener: a single tap calls onAddMarkClick and a double
        // tap does nothing.
        addMarkView.setOnClickListener(new OnDoubleClickListener(new OnDoubleClickListener.MyClickCallBack() {
            @Override
            public void oneClick() {
                if (onBottomBarListener != null) {
                    onBottomBarListener.onAddMarkClick();
                }
            }

            @Override
            public void doubleClick() {

            }
        }));
        // Both kinds of mark click pass the dot-mark view's list on unchanged.
        dotMarkView.setOnDotMarkClickListener(new NewDotMarkView.OnDotMarkClickListener() {
            @Override
            public void onDotMatkClick(List<MarksveLiveBean> liveBeans) {
                if (onBottomBarListener != null) {
                    onBottomBarListener.onDotMarkClick(liveBeans);
                }
            }

            @Override
            public void onDotLocalMarkClick(List<MarksveLiveBean> liveBeans) {
                if (onBottomBarListener != null) {
                    onBottomBarListener.onLocalMarkClick(liveBeans);
                }
            }
        });
        dotTagNameTv = findViewById(R.id.dottag_name_tv);
    }

    /**
     * Asks the dot-mark view to mark again, then installs the data callback; each record it
     * delivers is cast unchecked to the mark list and replaces liveBeans.
     */
    public void onRequest() {
        dotMarkView.onReMark();
        dotMarkView.setOnDotMarkDataReqListener(new NewDotMarkView.OnDotMarkDataReqListener() {
            @Override
            public void onReqData(Object record) {
                liveBeans = (List<MarksveLiveBean>) record;
            }
        });
    }

    public List<MarksveLiveBean> getLiveBeans() {
        return liveBeans;
    }

    public void setOnBottomBarListener(OnBottomBarListener onBottomBarListener) {
        this.onBottomBarListener = onBottomBarListener;
    }


    public void setToken(String token) {
        dotMarkView.setToken(token);
    }

    public void release() {
        if (dotMarkView != null) {
            dotMarkView.release();
        }
    }

    /**
     * Plays the label animation and the button pulse, then the double vibration; all three start
     * from this single call.
     */
    public void startDotTagAnim(String color, String tagName) {
        startDotTagNameAnim(color, tagName);
        startAddMarkAnim();
        //添加震动
        setVibrator();
    }

    public void addLocalMark(String x, String y) {
        dotMarkView.addLocalMark(x, y);
    }

    /**
     * 横竖屏控制接口
     *
     * @param isVer -- true -horinal  false - ver
     */
    public void setVerScreen(boolean isVer) {
        // The cast needs dotmarkBox to sit in a RelativeLayout. Vertical uses full width;
        // otherwise the width is 45% of the screen, e.g. 1080 px gives 486 px.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dotmarkBox.getLayoutParams();
        if (isVer) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            params.width = (int) (DensityUtil.getScreenWidth(getContext()) * 0.45);
        }
        dotmarkBox.setLayoutParams(params);
    }
}
