/*
 * Shows chat messages as text that slides across a RelativeLayout. addBarrage queues a message, at
 * the front when its priority is the show constant, and submits a work item to a five-thread
 * priority executor. Each work item pops one message, builds an emoji-aware TextView and claims a
 * free row from barrageLineMap and barrageYList. It then posts the view to the handler's thread to
 * slide from the right edge to just past the left. When an animation ends its row is freed and the
 * default TextQueueSizeListener schedules the next item while messages remain; rows exist only
 * after onMeasure has run.
 */
package com.tortavo.classcommonlib.barragemodule.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tortavo.classcommonlib.barragemodule.Constant;
import com.tortavo.classcommonlib.barragemodule.ThreadUtils.BarragePriority;
import com.tortavo.classcommonlib.barragemodule.ThreadUtils.BarrageWorkThread;
import com.tortavo.classcommonlib.barragemodule.ThreadUtils.PriorityExecutor;
import com.tortavo.classcommonlib.barragemodule.module.ChatMessageModle;
import com.tortavo.classcommonlib.barragemodule.module.TextQueue;
import com.tortavo.classcommonlib.barragemodule.utils.AnimationHelper;
import com.tortavo.classcommonlib.barragemodule.utils.BarrageUtils;
import com.tortavo.classcommonlib.barragemodule.utils.ImEmojUtil;
import com.tortavo.classcommonlib.barragemodule.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class BarrageView extends RelativeLayout {

    /**
     * Text size in pixels: applied with COMPLEX_UNIT_PX, used to measure each message's width and
     * passed to the row computation in onMeasure.
     */
    private int textDefaultSize = 50;
    private int viewWidth;
    private int viewHeight;

    private PriorityExecutor executorService;
    private HashMap emojMap;
    private BarrageUtils barrageUtils;
    private TextQueue textQueue;

    private Handler handler = new Handler();
    //弹幕可展示的各行位置及每行的状态，false表示该行正被占用
    private List barrageYList;
    /**
     * Keys are row indexes matching positions in barrageYList, whose values are used as each row's
     * top margin in pixels.
     */
    private Map<Integer, Boolean> barrageLineMap;

    private int maxChildNum = 150;    //屏幕中最大可容纳弹幕个数
    /**
     * Counts messages scheduled or on screen, not only visible views: it is incremented before
     * work is submitted and decremented when an animation ends or a work item bails out. The check
     * childNum <= maxChildNum still admits an item at 150, so the count can reach 151.
     */
    private int childNum = 0;         //屏幕中弹幕个数
    /**
     * Animations in creation order; clearBarrage cancels them all and each end callback drops the
     * head entry.
     */
    private LinkedList<Animation> animationList = new LinkedList<>();

    private Animation anim = null;


    private Context context;

    /**
     * Wraps one addBarrageInView call in a high-priority task; each call displays at most one
     * queued message.
     */
    private void initThread() {

        BarrageWorkThread barrageWorkThread = new BarrageWorkThread(BarragePriority.HIGH, new Runnable() {
            @Override
            public void run() {
                addBarrageInView();
            }
        });
        executorService.execute(barrageWorkThread);
    }


    /**
     * Runs on an executor thread, synchronized on the view so row claims and queue pops don't
     * interleave with addBarrage, clearBarrage or end callbacks.
     */
    private synchronized void addBarrageInView() {

        try {
            // Before the first measurement no rows exist, so release the slot reserved by the
            // caller and leave the message queued for a later attempt.
            if (viewHeight == 0) {
                childNum--;
                return;
            }

            if (textQueue.QueueEmpty()) return;//队列为空，说明没有需要展示的弹幕

            // Peek then dequeue; a message added with addFirst under PRIORITY_SHOW comes out here
            // first.
            final ChatMessageModle tBarrageBarrageModel = (ChatMessageModle) textQueue.QueuePeek();
            textQueue.deQueue();

            final TextView textView = new TextView(context);
            textView.setSingleLine(false);

            String txt = BarrageUtils.replaceToEmoj(emojMap, tBarrageBarrageModel.getMsgStr());

           final SpannableString emojString = ImEmojUtil.getEmojString(context, txt, textDefaultSize);

            textView.setText(emojString); //将Str转成SpannableString对象，目的是为了显示表情
            textView.setTextColor(Color.parseColor("#ffffff"));
            //设置阴影
            textView.setShadowLayer(3, 5, 5, Color.parseColor("#000000"));

            // Width in pixels of the rendered string, used as the negative end offset so the text
            // fully leaves the left edge before the animation ends.
            final int viewTouch = (int) barrageUtils.getCharacterWidth(emojString.toString(), textDefaultSize);

            //将要展示的文本行数设置随机数
            Random rand = new Random();
            // Fallback offset in [0, viewHeight); it stays in use only when the map is empty or no
            // row is free, and then the view gets no tag.
            int barrageLine = rand.nextInt(viewHeight);

            RelativeLayout.LayoutParams relativeParas = new RelativeLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            relativeParas.addRule(ALIGN_PARENT_TOP);
            // Takes the lowest free row. With three rows, messages land on rows 0, 1 and 2;
            // claiming row 2, the last, marks every row free again, so a fourth message reuses row
            // 0 even if the earlier text is still moving.
            for (int i = 0; i < barrageLineMap.size(); i++) {
                if (barrageLineMap.get(i)) {
                    barrageLine = (int) barrageYList.get(i);
                    textView.setTag(i); //设置tag，方便后面标识
                    //将该行设置为禁用状态
                    barrageLineMap.put(i, false);

                    if (i == barrageYList.size() - 1) {
                        for (int j = 0; j < barrageLineMap.size(); j++) {
                            barrageLineMap.put(j, true);
                        }
                    }

                    break;
                }
            }

            relativeParas.topMargin = barrageLine;
            textView.setLayoutParams(relativeParas);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textDefaultSize);

            // Slides from viewWidth, the screen width, to -viewTouch; the Animation object itself
            // is built by AnimationHelper.
            anim = AnimationHelper.createTranslateAnim(getContext(),
                    viewWidth, -viewTouch);

            animationList.addLast(anim);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    //该条弹幕走完后，将改行的状态设置为true，表示此行可以展示弹幕了
                    synchronized (BarrageView.this) {
                    try {
                        // Frees the row stored in the tag, removes the view and releases its slot,
                        // then reports the queue length so the listener can start the next
                        // message.
                        barrageLineMap.put((Integer) textView.getTag(), true);
                        removeView(textView);
                        if (!animationList.isEmpty()) {
                            animationList.removeFirst();
                        }
                        childNum--;
                        // With the default listener set in init, this is what keeps draining the
                        // queue once the cap was hit; replacing the listener removes that.
                        if (textQueueSizeListener != null)
                            textQueueSizeListener.textQueueSize(textQueue.QueueLength());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            final Animation textAnim = anim;
            // addView and startAnimation must run on the UI thread. The handler is bound to the
            // thread that created this view.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    addView(textView);
                    textView.startAnimation(textAnim);
                }
            });
        } catch (Exception e) {
            // Releases the slot reserved by addBarrage or the listener when building the view
            // fails.
            childNum--;
            e.printStackTrace();
        }

    }

    public BarrageView(Context context) {
        super(context);
        this.context = context;
        init();
    }


    public BarrageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public BarrageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * The executor and emoji map are created per instance, and the listener installed here keeps
     * work flowing while the queue is non-empty.
     */
    private void init() {

        setBackgroundColor(Color.TRANSPARENT);

        barrageYList = new ArrayList();
        barrageLineMap = new HashMap<>();

        executorService = new PriorityExecutor(5, true);

        barrageUtils = new BarrageUtils();
        textQueue = new TextQueue();

        emojMap = BarrageUtils.SaveEmojEng(Constant.EmojJSon1);

        setTextQueueSizeListener(new TextQueueSizeListener() {
            @Override
            public void textQueueSize(int num) {
                // num is the queue length after a view finished; one more work item starts if
                // messages wait and the cap allows.
                if (num > 0 && childNum <= maxChildNum) {
                    childNum++;
                    initThread();
                }
            }
        });

    }

    public interface TextQueueSizeListener {
        void textQueueSize(int num);
    }

    public TextQueueSizeListener textQueueSizeListener = null;

    public void setTextQueueSizeListener(TextQueueSizeListener textQueueSizeListener) {
        this.textQueueSizeListener = textQueueSizeListener;
    }

    /**
     * Ignores a null message; priority must be non-null because equals is called on it. The
     * message is always queued, but work is scheduled only within the cap; otherwise it waits for
     * an animation end to pull it.
     */
    public synchronized void addBarrage(ChatMessageModle chatMessageModle, String priority) {
        if (chatMessageModle == null)
            return;

        if (priority.equals(Constant.PRIORITY_SHOW)) {
            textQueue.addFirst(chatMessageModle);
        } else {
            textQueue.enQueue(chatMessageModle);
        }

        if (childNum <= maxChildNum) {
            childNum++;
            initThread();
        }
    }

    /**
     * 用于标识弹幕展示的区域
     */
    public void showBarrageArea(String percentage) {
        // Throws NumberFormatException for non-numeric text.
        barrageUtils.barragePercentage = Double.valueOf(percentage);
    }

    /**
     * 清空屏幕弹幕
     */
    public synchronized void clearBarrage() {
        // Drops pending messages, cancels running animations, removes views and marks every row
        // free.
        textQueue.clear();
        if (animationList.size() > 0) {
            for (int i = 0; i < animationList.size(); i++) {
                if (animationList.get(i) != null) {
                    animationList.get(i).cancel();
                }
            }
            animationList.clear();
        }
        removeAllViews();
        //清空屏幕后，所有行都是处于可用状态
        for (int i = 0; i < barrageLineMap.size(); i++) {
            barrageLineMap.put(i, true);
        }
    }

    /**
     * 展示的行数
     */
    public void showLineNum(int lineNum) {
        barrageUtils.showLineNum = lineNum;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width comes from the screen, not the measure spec, so text starts at the screen's right
        // edge.
        viewWidth = ScreenUtils.getScreenWidth(context);
        // Rows are rebuilt only when this comparison differs, so a later text size change doesn't
        // rebuild them by itself.
        if (viewHeight != ScreenUtils.measureWidth(heightMeasureSpec)) {
            viewHeight = ScreenUtils.measureHeight(heightMeasureSpec);
            //根据弹幕的字体大小计算可展示的行
            barrageUtils.addBarrageY(String.valueOf(textDefaultSize), barrageYList, barrageLineMap, viewHeight);
        }
    }

    //设置弹幕的字体大小
    public void setBarrageTextSize(String textSize) {
        // Throws NumberFormatException for non-numeric input; new views use the size at once,
        // while row positions keep the size from the last rebuild in onMeasure.
        textDefaultSize = Integer.valueOf(textSize);
    }
}
