/*
 * Shows a rotating 3D tag cloud of the dot tags and plays moving-image animations when the view
 * becomes visible. initView binds the cloud and three tilted image views and sizes the cloud.
 * initData builds the adapter from DotsTagCreater, forwards tag clicks and throttles vibration
 * while the cloud is dragged. show and hiden toggle visibility and post or remove the Runnable
 * fields, and each Runnable calls createCommonAnim on one image view with a travel distance
 * derived from that view's rotation.
 */
package com.tortavo.classcommonlib.ui.dots;

import android.content.Context;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.landavex.tagcloudlib.view.TagCloudView;
import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.base.view.BaseLayout;
import com.tortavo.classcommonlib.utils.DensityUtil;

public class Dot3DTagView extends BaseLayout {
    private TagCloudView tagCloudView;
    private Vibrator vibrator;
    /**
     * Minimum gap in milliseconds between vibration pulses during a drag; onTouchMove clears
     * isVibrating this long after each pulse.
     */
    private int vibratorTime = 100;
    private DotTextTagsAdapter dotTextTagsAdapter;
    /**
     * True while a pulse is inside its vibratorTime window. onTouchMove sets it, and the delayed
     * Runnable or onTouchEnd clears it.
     */
    private boolean isVibrating = false;
    private OnDot3DTagListener onDot3DTagListener;
    private AppCompatImageView liuxingIv;
    private AppCompatImageView liuxingIv1;
    private AppCompatImageView liuxingIv2;
    public static int LIUXING_TYPE_1 = 1;
    public static int LIUXING_TYPE_2 = 2;

    private float radius = 0.4f;

    /**
     * Length in milliseconds of each translate, fade and scale animation in createCommonAnim.
     */
    private int duration = 2000;



    /**
     * Created once in initView, so show posts and cleanAnim removes the same instances.
     */
    private Runnable liuxinRunable;

    private Runnable liuxin1Runable;

    private Runnable liuxin2Runable;
    public class LiuxingRunnable implements Runnable {

        @Override
        public void run() {
            createLiuxinAnim();
        }
    }

    private void createLiuxin1Anim(){
        float rotation = liuxingIv1.getRotation();
        // Horizontal travel is 1.5 times the left margin, and vertical travel follows the tilt.
        // With leftMargin 100 and rotation -30, width is 150 and height is tan(30°)×150 ≈ 86 after
        // truncation, so the image moves 150 px left and 86 px down.
        int width= (int) (((RelativeLayout.LayoutParams)liuxingIv1.getLayoutParams()).leftMargin*1.5);
        int height= (int) (Math.tan(Math.abs(Math.toRadians(rotation)))*width);
        createCommonAnim(liuxingIv1,-width,height);

    }

    public class Liuxing1Runnable implements Runnable {

        @Override
        public void run() {
            createLiuxin1Anim();
        }
    }
    private void createLiuxin2Anim(){
        float rotation = liuxingIv2.getRotation();
        // Travel is three times the top margin; at rotation -45 the tangent is about 1, so height
        // comes out roughly equal to width, e.g. about 120 px each way for topMargin 40.
        int width=(((RelativeLayout.LayoutParams)liuxingIv2.getLayoutParams()).topMargin*3);
        int height= (int) (Math.tan(Math.abs(Math.toRadians(rotation)))*width);
        createCommonAnim(liuxingIv2,-width,height);

    }

    public class Liuxing2Runnable implements Runnable {

        @Override
        public void run() {
            createLiuxin2Anim();
        }
    }
    @Override
    protected void initData() {
        vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        // Holds five copies of the ten tags, so the cloud has 50 entries.
        dotTextTagsAdapter = new DotTextTagsAdapter(DotsTagCreater.create());
        // tagCloudView is bound in initView, so initView must have run before this method.
        tagCloudView.setAdapter(dotTextTagsAdapter);
        tagCloudView.setManualScroll(true);
        tagCloudView.setAutoScrollMode(2);
        // Tag clicks from the adapter are relayed to the outer listener; background clicks arrive
        // through the view's own click handler set in initView instead.
        dotTextTagsAdapter.setOnDot3DTagListener(new OnDot3DTagListener() {
            @Override
            public void onTagClick(String type, String color, String name) {
                if (onDot3DTagListener != null) {
                    onDot3DTagListener.onTagClick(type, color, name);
                }
            }

            @Override
            public void bgClick() {

            }
        });
        tagCloudView.setOnTagCloudListener(new TagCloudView.OnTagCloudListener() {
            @Override
            public void onTouchEnd() {
                // After a drag ends, the scroll speed is set to 0.5. The throttle flag is also
                // reset, so the next drag vibrates at once.
                tagCloudView.setScrollSpeed(0.5f);
                isVibrating = false;
            }


            @Override
            public void onTouchMove() {
                // Allows at most one 30 ms pulse per vibratorTime window. Moves inside the window
                // are ignored until the delayed Runnable reopens it, so continuous dragging gives
                // roughly one pulse every 100 ms.
                if (isVibrating) {
                    return;
                }
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isVibrating = false;
                    }
                }, vibratorTime);
                // Cancelling first stops any pulse still running before the new one starts.
                vibrator.cancel();
                vibrator.vibrate(30);
                isVibrating = true;

            }
        });

    }


    public void setOnDot3DTagListener(OnDot3DTagListener onDot3DTagListener) {
        this.onDot3DTagListener = onDot3DTagListener;
    }

    public Dot3DTagView(Context context) {
        super(context);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.view_3dtag;
    }

    @Override
    protected void initView() {
        //流星爆炸
        liuxinRunable = new LiuxingRunnable();
        liuxin1Runable = new Liuxing1Runnable();
        liuxin2Runable = new Liuxing2Runnable();



        tagCloudView = bindViewId(R.id.tag_cloud);
        liuxingIv = bindViewId(R.id.liuxin);
        liuxingIv1 = bindViewId(R.id.liuxin1);
        liuxingIv2 = bindViewId(R.id.liuxin2);
        setOnClickListener(new OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (onDot3DTagListener != null) {
                    onDot3DTagListener.bgClick();
                }
            }
        });
        // These rotations are read back by the create*Anim methods to compute vertical travel, so
        // changing an angle changes that image's path.
        liuxingIv.setRotation(-30);
        liuxingIv1.setRotation(-30);
        liuxingIv2.setRotation(-45);
        // The cloud becomes a square half the shorter screen side, e.g. 540 px on a 1080×1920
        // screen.
        int screenSize = getScreenSize();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tagCloudView.getLayoutParams();
        layoutParams.height = layoutParams.width = (int) (screenSize * 0.5);
        tagCloudView.setLayoutParams(layoutParams);


    }

    public void hiden() {
        if (getVisibility() == View.INVISIBLE) {
            return;
        }
        // Only still-queued Runnables are removed; an animation that has already started runs to
        // its end.
        cleanAnim();
        setVisibility(View.INVISIBLE);
        VdsAgent.onSetViewVisibility(this, View.INVISIBLE);
    }

    public void cleanAnim(){
        removeCallbacks(liuxinRunable);
        removeCallbacks(liuxin1Runable);
        removeCallbacks(liuxin2Runable);
    }

    /**
     * @param oneTime true只执行一次动画
     */
    public void show(boolean oneTime) {
        // Animations are therefore scheduled only on a hidden-to-visible change. cleanAnim then
        // drops anything still queued, so a quick hide and show does not stack Runnables.
        if (getVisibility() == View.VISIBLE) {
            return;
        }
        setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(this, View.VISIBLE);
        cleanAnim();
        // With oneTime, only liuxingIv animates after 500 ms. Otherwise liuxingIv1 starts at 500
        // ms and liuxingIv2 at 1500 ms. No Runnable reposts itself, so each plays once per show.
        if (oneTime) {
            postDelayed(liuxinRunable, 500);
        } else {
            postDelayed(liuxin1Runable, 500);
            postDelayed(liuxin2Runable, 1500);

        }
    }


    private void createLiuxinAnim() {
        double degrees = Math.abs(Math.toRadians(liuxingIv.getRotation()));
        // Travel is 1.5 screen widths so the image leaves the screen. A width of 1080 gives 1620
        // px left and tan(30°)×1620 ≈ 935 px down.
        int width = (int)(DensityUtil.getScreenWidth(getContext())*1.5);
        int height = (int) (Math.tan(degrees)*width);
        createCommonAnim(liuxingIv,-width,height);

    }

    private void createCommonAnim(final View view,int toX, int toY) {
        // Stops any earlier run on the same view before restarting it.
        view.clearAnimation();
        view.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(view, View.VISIBLE);
        // ABSOLUTE values are pixel offsets from the laid-out position, so a negative toX moves
        // left and a positive toY moves down.
        TranslateAnimation translateAnim = new TranslateAnimation(Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, toX, Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, toY);
        // 设置动画持续的时长
        translateAnim.setDuration(duration);

        translateAnim.setRepeatCount(0);

        // With fillAfter false the view returns to its start after the run, and onAnimationEnd
        // hides it at that point.
        translateAnim.setFillAfter(false);
        translateAnim.setInterpolator(new AccelerateInterpolator());
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(duration);
        alphaAnimation.setFillAfter(false);
        alphaAnimation.setInterpolator(new AccelerateInterpolator());

        // Shrinks to half size around the view's own center while it moves and fades.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 0.5f, 1f, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(duration);
        scaleAnimation.setFillAfter(false);
        scaleAnimation.setInterpolator(new AccelerateInterpolator());
        // The three animations share the set and run together over the same duration.
        AnimationSet animationSet=new AnimationSet(true);
        animationSet.addAnimation(translateAnim);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        view.startAnimation(animationSet);

        translateAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(view, View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    /**
     * Returns the shorter of screen width and height, so the cloud fits in either orientation.
     */
    private int getScreenSize() {
        int screenWidth = DensityUtil.getScreenWidth(getContext());
        int screenHeight = DensityUtil.getScreenHeight(getContext());
        if (screenWidth < screenHeight) {
            return screenWidth;
        }
        return screenHeight;
    }

    public Dot3DTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Dot3DTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
