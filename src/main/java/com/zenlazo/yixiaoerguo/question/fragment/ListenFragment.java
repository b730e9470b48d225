/*
 * Shows one listening question: an audio player over a swipeable pager with one PartChoiceFragment
 * per sub-question, inside a slide-up layout. Arguments are read first, initView builds the pager
 * and listeners, and initData fills the labels and starts async preparation of the audio URL.
 * Play, pause, completion, visibility and lifecycle callbacks all share playState, prepared and
 * visibleToUser, and keep the play icon and seek-bar style in step. While playing, a handler loop
 * refreshes the seek bar every 500 ms. For type 0, playback starts by itself once the fragment is
 * visible and the media is prepared, in whichever order those happen.
 */
package com.zenlazo.yixiaoerguo.question.fragment;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.core.widget.NestedScrollView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bokecc.livemodule.utils.TimeUtil;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.global.BaseFragment;
import com.zenlazo.yixiaoerguo.utils.ScreenUtils;
import com.zenlazo.yixiaoerguo.question.activity.QuestionActivity;
import com.zenlazo.yixiaoerguo.question.adapter.TitledFragmentPagerAdapter;
import com.zenlazo.yixiaoerguo.question.moudle.QuestionsEntity.SegmentsBean.QuestionsBean;
import com.zenlazo.yixiaoerguo.question.moudle.QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean;
import com.zenlazo.yixiaoerguo.question.widget.SlideBottomLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * 听力题listen
 */
public class ListenFragment extends BaseFragment implements CancelAdapt {


    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tv_que_type)
    TextView tvQueType;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_previous)
    ImageView ivPrevious;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.tv_current_duration)
    TextView tvCurrentDuration;
    @BindView(R.id.tv_total_duration)
    TextView tvTotalDuration;
    @BindView(R.id.seek_bar)
    SeekBar seekBar;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.slideLayout)
    SlideBottomLayout slideLayout;
    @BindView(R.id.iv_flag_drag)
    ImageView ivFlagDrag;
    @BindView(R.id.view_pager_listen)
    ViewPager viewPagerListen;

    /**
     * Denominator of the "current/total" counter; it comes from the arguments and not from the
     * answer list size.
     */
    private int totalCount;
    private QuestionsBean question;     //外面的题，小题在里面显示，answer  为一小题
    private List<AnswersBean> answers;
    /**
     * One PartChoiceFragment per entry of answers, in the same order, so a pager position indexes
     * both lists.
     */
    private List<Fragment> fragments = new ArrayList<>();
    //缩小后的高度
    private int viewPagerHeight = 0;
    /**
     * Mirrors the pager position; it is only updated in onPageSelected and starts at 0.
     */
    private int currentPage = 0;
    /**
     * Last value passed to setUserVisibleHint; onResume, onPause and onPrepared read it to decide
     * on auto-play and pausing.
     */
    private boolean visibleToUser;
    private MediaPlayer mediaPlayer;
    private int questionType;   //问题列表类型，0 时自动播放
    /**
     * 刷新进度条
     */
    private static final int PROGRESS_MSG = 1;
    //播放状态：0 未开始 1 播放中 2 暂停 3 播放完成
    private int playState;
    /**
     * Set only in onPrepared; play and seeking do nothing until it is true, so an early play
     * request is deferred to onPrepared.
     */
    private boolean prepared;
    /**
     * Self-rescheduling loop: each PROGRESS_MSG updates the UI and queues the next one 500 ms
     * later, until pausePlayback or onDestroy removes all messages.
     */
    private Handler progressHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case PROGRESS_MSG:
                    updateProgress();
                    progressHandler.sendEmptyMessageDelayed(PROGRESS_MSG, 500);
                    break;
            }
        }
    };

    /**
     * The question must be Serializable to go into the Bundle; readArguments reads the three keys
     * back.
     */
    public static ListenFragment newInstance(int totalCount, QuestionsBean question, int type) {

        Bundle args = new Bundle();
        args.putInt("num", totalCount);
        args.putSerializable("question", question);
        args.putInt("type", type);
        ListenFragment fragment = new ListenFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void readArguments() {
        super.readArguments();
        // Adds the keep-screen-on flag to the host window, not just this fragment's view.
        getHostActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        totalCount = getArguments().getInt("num");
        question = (QuestionsBean) getArguments().getSerializable("question");
        questionType = getArguments().getInt("type");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question_listen;
    }

    /**
     * Driven by the pager that hosts this fragment; it can run before the views are bound, so the
     * slide-layout call checks for null.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.visibleToUser = isVisibleToUser;
        if(isVisibleToUser){
            // After a 300 ms delay, resets the slide layout to its top position each time the
            // question becomes visible.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(slideLayout!=null){
                        slideLayout.smoothScrollToTop();
                    }
                }
            }, 300);
        }

        if(isVisibleToUser){
            //可见
            if(questionType == 0){
                // play is a no-op until prepared, so auto-play here only works if the media is
                // already prepared; otherwise onPrepared starts it.
                play();
            }
        }else{
            pausePlayback();
        }
    }

    @Override
    protected void initView() {
        //上滑布局
        slideLayout.setStatusListener(new SlideBottomLayout.StatusListener() {
            @Override
            public void onStatusChanged(int state) {
                if (state == 0) {
                    ivFlagDrag.setImageResource(R.mipmap.icon_flag_drag_2);
                } else {
                    ivFlagDrag.setImageResource(R.mipmap.icon_flag_drag_1);
                }
            }

            @Override
            public void onScrollChanged(int moveY) {
                //scrollView 控制上下滚动
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams
                        (RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // Worked example: with moveY 200 the scroll view's bottom margin becomes 55 dp
                // plus 200 px, and the pager's bottom padding becomes 960 minus 200, or 760 px.
                layoutParams.setMargins(0, 0, 0, ScreenUtils.dpToPx(55.0F) + moveY);
                scrollView.setLayoutParams(layoutParams);
                //viewPager底部padding
                viewPagerListen.setPadding(0, 0, 0, viewPagerHeight-moveY);
            }
        });
        //试题占屏幕一半
        viewPagerHeight = ScreenUtils.getScreenHeight(getHostActivity()) /2;
        // Gives the pager a fixed height of half the screen, e.g. 960 px on a 1920 px screen.
        ViewGroup.LayoutParams layoutParams = viewPagerListen.getLayoutParams();
        layoutParams.height = viewPagerHeight;
        viewPagerListen.setLayoutParams(layoutParams);
        // Keeps up to two sub-question pages on each side of the current one alive.
        viewPagerListen.setOffscreenPageLimit(2);
        //获取列表
        if(question != null){
            answers = question.getAnswers();
            fragments.clear();
            // Builds the pages in answer order; the questionType is passed on to each page.
            for(int i=0;i<answers.size(); i++){
                AnswersBean answer = answers.get(i);
                PartChoiceFragment partChoiceFragment = PartChoiceFragment.newInstance(answer, questionType);
                fragments.add(partChoiceFragment);
            }
        }
        viewPagerListen.setAdapter(new TitledFragmentPagerAdapter(getChildFragmentManager(), fragments));

        //切换题目
        viewPagerListen.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if(position >=answers.size() ||answers==null) return;
                currentPage = position;
                AnswersBean answer = answers.get(position);
                int currentCount = answer.getOrderAnswer();
                String numStr = currentCount + "/" + totalCount;
                SpannableString spannableString = new SpannableString(numStr);
                // Grays the part after the current number, e.g. for "3/10" the span covers indexes
                // 1 to 4, so only "3" keeps the default color.
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.gray)),
                        (currentCount+"").length(), numStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvNum.setText(spannableString);


                // The previous arrow is gray on the first page and the next arrow is gray on the
                // last page; black means the move is available.
                if(currentPage == 0){
                    ivPrevious.setImageResource(R.mipmap.icon_previous_gray);
                }else{
                    ivPrevious.setImageResource(R.mipmap.icon_previous_black);
                }
                if(currentPage == answers.size() - 1){
                    ivNext.setImageResource(R.mipmap.icon_next_gray);
                }else{
                    ivNext.setImageResource(R.mipmap.icon_next_black);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is in milliseconds, because onPrepared sets the max to the duration in
                // milliseconds.
                tvCurrentDuration.setText(TimeUtil.getFormatTime(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only on release of the thumb, and only once prepared.
                if(mediaPlayer != null && prepared){
                    int progress = seekBar.getProgress();
                    mediaPlayer.seekTo(progress);
                }
            }
        });
        // States 0, 2 and 3 all call play and state 1 pauses; from state 3, MediaPlayer.start
        // plays again from the beginning.
        ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mediaPlayer != null){
                    if(playState == 0){
                        play();
                    }else if(playState == 1){
                        pausePlayback();
                    }else if(playState == 2){
                        play();
                    }else if(playState == 3){
                        play();
                    }

                }
            }
        });

        ivPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(currentPage > 0){
                    // The move is made through the pager, so onPageSelected updates currentPage,
                    // the counter and the arrows.
                    viewPagerListen.setCurrentItem(currentPage-1);
                }
            }
        });
        ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(currentPage < answers.size()){
                    viewPagerListen.setCurrentItem(currentPage+1);
                }
            }
        });
    }

    @Override
    protected void initData() {
        //题型
        tvQueType.setText("听力题");
        // Both arrows start gray for a single sub-question; otherwise the view opens on page 0, so
        // only next is active.
        if(fragments.size()==1){
            ivPrevious.setImageResource(R.mipmap.icon_previous_gray);
            ivNext.setImageResource(R.mipmap.icon_next_gray);
        }else{
            ivPrevious.setImageResource(R.mipmap.icon_previous_gray);
            ivNext.setImageResource(R.mipmap.icon_next_black);
        }

        if (answers != null) {
            // Reads answers.get(0), so a non-null but empty list would throw here.
            int currentCount = answers.get(0).getOrderAnswer();
            String numStr = currentCount + "/" + totalCount;
            SpannableString spannableString = new SpannableString(numStr);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.gray)),
                    (currentCount+"").length(), numStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvNum.setText(spannableString);
        }

        if (answers != null) {
            if(answers.size() < 2){
                tvName.setText("听音频，作答第"+answers.get(0).getOrderAnswer()+"小题");
            }else {
                tvName.setText("听音频，作答第" + answers.get(0).getOrderAnswer() + "至" + answers.get(answers.size() - 1).getOrderAnswer() + "小题");
            }
        }

        // The player is created here and preparation is asynchronous; prepared stays false until
        // onPrepared.
        createPlayer();
        prepareMedia("" + question.getAttachment().getUrl());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-play on resume is for type 0 only and needs the fragment to be the visible page.
        if(questionType == 0){
            if(visibleToUser){
                play();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only when visible, since a hidden page was already paused by
        // setUserVisibleHint(false).
        if(visibleToUser){
            pausePlayback();
        }

    }

    //外面的小题切换
    public void nextPage(){
        // Moves to the next sub-question; on the last one it hands control to the host, which must
        // be a QuestionActivity or the cast throws.
        if(viewPagerListen!=null){
            int currentIndex = viewPagerListen.getCurrentItem();
            if(currentIndex + 1 < fragments.size()){
                viewPagerListen.setCurrentItem(currentIndex +1);
            }else{
                QuestionActivity activity = (QuestionActivity) getHostActivity();
                activity.goNextOrOpenCard();
            }
        }
    }

    /**
     * 切换到指定小题
     */
    public void setCurrentPage(int position){
        // Positions past the last page are ignored.
        if(position < fragments.size()){
            viewPagerListen.setCurrentItem(position);
        }
    }

    /**
     * 初始化播放器
     */
    private void createPlayer(){
        mediaPlayer = new MediaPlayer();
    }

    /**
     * Sets a URL data source with no looping and prepares it asynchronously; duration, seek-bar
     * max and auto-play are filled in by onPrepared.
     */
    private void prepareMedia(String mp3File) {
        try {
            mediaPlayer.setDataSource(mp3File);
            mediaPlayer.setLooping(false);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    prepared = true;
                    if(tvCurrentDuration != null){
                        // The listener's parameter shadows the field, hence the explicit outer
                        // reference; the views are null-checked because the callback may arrive
                        // after unbinding.
                        tvCurrentDuration.setText(TimeUtil.getFormatTime(ListenFragment.this.mediaPlayer.getCurrentPosition()));
                    }
                    if(tvTotalDuration != null){
                        tvTotalDuration.setText(TimeUtil.getFormatTime(ListenFragment.this.mediaPlayer.getDuration()));
                    }
                    if(seekBar != null){
                        seekBar.setMax(ListenFragment.this.mediaPlayer.getDuration());
                    }

                    // The second half of the auto-play handshake: it covers visibility having come
                    // before preparation finished.
                    if(questionType == 0){
                        if(visibleToUser){
                            play();
                        }
                    }
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // On completion it sets state 3 and shows the play icon and paused seek-bar
                    // style, while the seek-bar style itself is left as it is.
                    playState = 3;
                    if(ivPlay != null && seekBar != null){
                        ivPlay.setImageResource(R.mipmap.icon_play_3);
                        Drawable bg = getResources().getDrawable(R.drawable.seekbar_style_2);
                        // Copies the old progress drawable's bounds onto the new one so it draws
                        // at the same size without a new layout pass.
                        Rect bounds = seekBar.getProgressDrawable().getBounds();
                        seekBar.setProgressDrawable(bg);
                        seekBar.getProgressDrawable().setBounds(bounds);
                    }
                }
            });
        } catch (IOException e) {
            // Only setDataSource declares IOException here; on failure, prepared stays false and
            // play never starts.
            Toast.makeText(getHostActivity(), "音频加载失败", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }

    private void play(){
        // Does nothing before preparation, so callers can request play at any time.
        if(mediaPlayer != null && prepared){
            playState = 1;
            mediaPlayer.start();
            if(ivPlay != null && seekBar != null){
                ivPlay.setImageResource(R.mipmap.icon_stop_3);
                Drawable bg = getResources().getDrawable(R.drawable.seekbar_style_3);
                Rect bounds = seekBar.getProgressDrawable().getBounds();
                seekBar.setProgressDrawable(bg);
                seekBar.getProgressDrawable().setBounds(bounds);
            }
            if(progressHandler != null){
                // Starts the 500 ms progress loop that the handler keeps going.
                progressHandler.sendEmptyMessageDelayed(PROGRESS_MSG, 500);
            }
        }
    }

    private void pausePlayback(){
        if(mediaPlayer != null){
            // State becomes 2 even if playback never started, so the next tap on the play button
            // calls play.
            playState = 2;
            // pause is only called while actually playing, so other player states never reach it.
            if(prepared && mediaPlayer.isPlaying()){
                mediaPlayer.pause();
            }
            if(ivPlay != null && seekBar != null){
                ivPlay.setImageResource(R.mipmap.icon_play_3);
                Drawable bg = getResources().getDrawable(R.drawable.seekbar_style_2);
                Rect bounds = seekBar.getProgressDrawable().getBounds();
                seekBar.setProgressDrawable(bg);
                seekBar.getProgressDrawable().setBounds(bounds);
            }
            if(progressHandler!=null){
                // Removing all messages stops the progress loop.
                progressHandler.removeCallbacksAndMessages(null);
            }
        }
    }

    private void updateProgress(){
        if(mediaPlayer != null && tvCurrentDuration != null){
            // Reads the current position in milliseconds, the same unit as the seek-bar max.
            tvCurrentDuration.setText(TimeUtil.getFormatTime(mediaPlayer.getCurrentPosition()));
            seekBar.setProgress(mediaPlayer.getCurrentPosition());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the progress loop first, so it can't touch the player after release; nulling the
        // field makes play and pausePlayback no-ops.
        if(progressHandler!=null){
            progressHandler.removeCallbacksAndMessages(null);
        }
        if(mediaPlayer!=null){
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
