/*
 * Shows a record-player widget with a centre icon, a disc layout that spins while playing, and a
 * needle view that animates in and out. One playing flag guards all four controls, so repeating
 * start/resume or pause/stop does nothing. start and stop restart and end the spin, while pause
 * and resume hold it and continue from its angle. Both pairs run the same needle animations.
 */
package com.zenlazo.yixiaoerguo.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.zenlazo.yixiaoerguo.R;

public class DiscView extends FrameLayout {
    
    private Context hostContext;       //上下文
    private View contentView;          //DiscView的内容视图
    private ImageView musicIconView;   //音乐播放界面的icon
    private FrameLayout discLayout;    //唱片的根布局
    private ImageView needleView;      //唱针的View
    private Animation needleStartAnim; //唱片开始播放的动画
    private Animation needleStopAnim;  //唱片停止播放的动画
    private ObjectAnimator rotateAnimator;//黑胶碟片的属性动画
    /**
     * Starts false, so the first start or resume begins playback.
     */
    private boolean playing;           //音乐是否在播放
    
    public DiscView(@NonNull Context context) {
        super(context);
        initView(context);
    }
    
    public DiscView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    
    public DiscView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    
    /**
     * 帮助初始化DiscView界面的控件
     *
     * @param context   上下文
     */
    private void initView(Context context) {
        hostContext = context;
        // Inflating with this as the parent, but without attaching, builds the root's layout
        // params for a FrameLayout; addView at the end attaches it.
        contentView = LayoutInflater.from(context).inflate(R.layout.play_music, this, false);
        musicIconView = contentView.findViewById(R.id.iv_icon);
        discLayout = contentView.findViewById(R.id.fl_fisc);
        needleView = contentView.findViewById(R.id.iv_needle);
        // One full turn every 10 seconds at constant speed, restarting from 0 each turn and
        // repeating until paused or ended.
        rotateAnimator = ObjectAnimator.ofFloat(discLayout, "rotation", 0.0f, 360.0f);
        rotateAnimator.setDuration(10000);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotateAnimator.setRepeatMode(ObjectAnimator.RESTART);
        needleStartAnim = AnimationUtils.loadAnimation(hostContext, R.anim.play_needle_anim);
        needleStopAnim = AnimationUtils.loadAnimation(hostContext, R.anim.staop_needle_anim);
        addView(contentView);
    }
    
    /**
     * 重新播放音乐
     */
    public void resume() {
        if (!playing) {
            playing = true;
            // Animator.resume only continues a paused animator, so an animator that is not paused
            // (never started, or ended by stop()) is started again from 0.
            if (rotateAnimator.isPaused()) {
                rotateAnimator.resume();
            } else {
                rotateAnimator.start();
            }
            needleView.startAnimation(needleStartAnim);
        }
    }
    
    /**
     * 暂停播放
     */
    public void pause() {
        if (playing) {
            playing = false;
            // Pausing keeps the disc at its current angle, so a later resume continues from there.
            rotateAnimator.pause();
            needleView.startAnimation(needleStopAnim);
        }
    }
    
    /**
     * 开始播放音乐
     */
    public void start() {
        if (!playing) {
            playing = true;
            // start always restarts the spin from 0, even when pause() left the animator paused.
            rotateAnimator.start();
            needleView.startAnimation(needleStartAnim);
        }
    }
    
    /**
     * 停止音乐的播放
     */
    public void stop() {
        if (playing) {
            playing = false;
            // end() sets the disc to the final 360-degree value, which looks the same as 0, and
            // stops the repeat. Because stop acts only while playing, calling it after pause
            // leaves the animator paused.
            rotateAnimator.end();
            needleView.startAnimation(needleStopAnim);
        }
    }
    
    /**
     * 设置DiscView中间的音乐图片
     *
     * @param resId 图片的id
     */
    public void setMusicIcon(int resId) {
        musicIconView.setImageResource(resId);
    }
    
    /**
     * 设置DiscView中间的音乐图片
     *
     * @param url 图片的URL
     */
    public void setMusicIcon(String url) {
        // Glide loads the image asynchronously and sets it on the icon view when it is ready.
        Glide.with(hostContext).load(url).into(musicIconView);
    }
}
