/*
 * Shows a lottery-bag overlay inside a live class and drives it from the events that
 * ClassProtoConnect delivers, each re-posted onto the main looper before it touches any view. A
 * start broadcast resets the state, shows the bag large and centred, runs an intro (shake, then
 * shrink and slide toward the upper-left), and starts a countdown that feeds both the on-screen
 * label and the bottom dialog. Tapping the bag opens the bottom dialog, whose join button may send
 * a chat line through OnFudaiView and sends an open request for the current fudaiId. The draw
 * notify hides the bag and shows the personal result dialog, which can lead on to the winner-name
 * list. setClassProtoConnect and setSelfUserId must be called before events arrive, and
 * positioning relies on the size observer having filled viewW and viewH.
 */
package com.tortavo.qxcclasslivepluginsdk.view.fudai;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tortavo.classcommonlib.ui.ToastUtils;
import com.tortavo.classcommonlib.ui.drag.DragLinearLayout;
import com.tortavo.classcommonlib.ui.drag.OnDragViewListener;
import com.tortavo.classcommonlib.utils.DensityUtil;
import com.tortavo.classcommonlib.utils.StringUtils;
import com.tortavo.classcommonlib.utils.ViewSizeChangeObserver;
import com.tortavo.classcommonlib.utils.image.ImageUtils;
import com.tortavo.classcommonlib.view.base.BaseRelativeLayout;
import com.tortavo.classroomproto.ClassProtoConnect;
import com.tortavo.classroomproto.inter.OnLotterFudaiListener;
import com.tortavo.qxcclasslivepluginsdk.R;
import com.tortavo.qxcclasslivepluginsdk.inter.OnCallback;
import com.tortavo.qxcclasslivepluginsdk.utils.ToolUtils;

import com.tortavo.classcommonlib.log.KLog;

import java.util.List;

public class FudaiView extends BaseRelativeLayout {
    public final String Tag = "FudaiView";
    private DragLinearLayout fudaiBox;
    private ImageView fudaiImage;
    /**
     * Sizes of the full-size bag in dp; setFudaiImageSize converts them to pixels.
     */
    private int maxW = 120, maxH = 120;
    /**
     * Shrink factor used both by the intro scale animation and by getMiniW, so the final pinned
     * size matches the animation's last frame.
     */
    private float scale = 0.3f;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean isVer = true;
    /**
     * Container size in pixels from the size observer; both stay 0 until the first callback, so
     * centring before then yields negative margins.
     */
    private int viewW = 0, viewH = 0;
    private TextView timeText;
    private FudaiTime fudaiTime;
    private FudaiBottomDialog fudaiBottomDialog;
    private ClassProtoConnect classProtoConnect;
    private long fudaiId;
    private boolean isGetFudai = false;
    /**
     * Generation counter for the intro sequence; each delayed step compares its captured value
     * with this field, so a new showFudai or a stopFudai makes pending steps return early.
     */
    private int introSeq = 0;
    /**
     * Winner names from the last draw notify, read later when the name-list dialog is built.
     */
    private List<String> getFudaiUserNameList;
    private String fudaiImageUrl;
    private String fudaiInfo;
    private String chatMsg;
     private FudaiSelfResultDialog fudaiSelfResultDialog;
    private FudaiResultDialog fudaiResultDialog;
    private String selfUserId;
     private OnFudaiView onFudaiView;
    public FudaiView(Context context) {
        super(context);
    }

    public FudaiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FudaiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fudai;
    }

    @Override
    protected void initView() {
        fudaiImage = (ImageView) bindViewId(R.id.fudaiImage);
        fudaiBox = (DragLinearLayout) bindViewId(R.id.fudaiBox);
        fudaiBox.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(fudaiBox, View.GONE);
        timeText = (TextView) bindViewId(R.id.time_tv);
        timeText.setVisibility(View.INVISIBLE);
        VdsAgent.onSetViewVisibility(timeText, View.INVISIBLE);
        mainHandler = new Handler(Looper.getMainLooper());
        // The countdown posts its ticks through the same main-thread handler, so the callbacks
        // below can update views directly.
        fudaiTime = new FudaiTime(mainHandler);
        fudaiTime.setOnFudaiTime(new FudaiTime.OnFudaiTime() {
            @Override
            public void onShowTime(int sec) {
                timeText.setText(ToolUtils.secToTime(sec));
                if (fudaiBottomDialog != null) {
                    fudaiBottomDialog.updateTime(sec);
                }
            }

            @Override
            public void onTimeEnd() {
                // When the countdown ends, the label and the dialog both switch to the
                // drawing-in-progress text until the draw notify arrives.
                timeText.setText("正在开奖");
                if (fudaiBottomDialog != null) {
                    fudaiBottomDialog.setTimeText("正在开奖");
                }
            }
        });

        fudaiBottomDialog = new FudaiBottomDialog(getContext());
        fudaiBottomDialog.setOnFudaiBottomDialog(new FudaiBottomDialog.OnFudaiBottomDialog() {
            @Override
            public void onOpenClick() {
                // The chat line is sent only when the broadcast carried a non-empty message and a
                // listener is set; the open request is sent regardless, as long as a connection
                // exists.
                if (!StringUtils.isEmpty(chatMsg)&&onFudaiView!=null){
                    onFudaiView.onSendChat(chatMsg);
                }
                if (classProtoConnect != null) {
                    classProtoConnect.userLotteryFudaiOpenRq(fudaiId);
                }
            }
        });
        fudaiBox.setDragFrameListener(new OnDragViewListener() {
            @Override
            public void onClick() {
                // A tap that is not a drag opens the join dialog; the drag callbacks are left
                // empty.
                fudaiBottomDialog.show();
            }

            @Override
            public void onDown() {

            }

            @Override
            public void dragMoving() {
            }

            @Override
            public void dragMoveEnd() {

            }
        });
        ViewSizeChangeObserver.getInstance().listener(this, new ViewSizeChangeObserver.ViewSizeChangeListener() {
            @Override
            public void viewSize(int w, int h) {

                viewW = w;
                viewH = h;
                // A square area counts as landscape, because only a strictly smaller width sets
                // the portrait flag.
                if (w < h) {
                    isVer = true;
                } else {
                    isVer = false;
                }
                // The new size first updates the drag bounds, then the bag is re-pinned to the
                // corner position if the intro has finished.
                updateDragWH(w, h);
                updateFudaiView();

            }

        });
    }

    private void updateFudaiView() {
        // The time label becomes visible only in the intro's final callback, so this check keeps a
        // resize from moving the box while the intro animation is still running or while the bag
        // is hidden.
        if (timeText.getVisibility() == View.VISIBLE) {
            setFudaiImagePos(getMoveToDefaultX(), getMoveToDefaultY());
        }
    }

    private void showFudai(long fudaiId, long time, String chatMsg, String fudaiInfo, String fudaiImageUrl) {
        // The label is hidden until the intro completes, which also stops updateFudaiView from
        // repositioning during the animation.
        timeText.setVisibility(View.INVISIBLE);
        VdsAgent.onSetViewVisibility(timeText, View.INVISIBLE);
        this.fudaiId = fudaiId;
        this.fudaiInfo = fudaiInfo;
        this.fudaiImageUrl = fudaiImageUrl;
        this.chatMsg = chatMsg;
        isGetFudai = false;
        // The dialog starts with a participant count of "0"; later info notifies update it.
        fudaiBottomDialog.initData(fudaiImageUrl, fudaiInfo, chatMsg, "0");
        // The bag always shows the bundled drawable; the broadcast image URL is only passed on to
        // the dialogs.
        ImageUtils.loadImage(fudaiImage, R.drawable.fudai);
        fudaiBox.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(fudaiBox, View.VISIBLE);
        setFudaiImageSize(maxW, maxH);
        setFudaiBoxToCenter();
        // Capturing the incremented counter ties every delayed step below to this call only.
        final int seq = ++introSeq;
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (seq != introSeq) {
                    return;
                }
                // The shake starts 100 ms after the bag appears, and the move starts 1000 ms after
                // the shake begins.
                Animation shake = AnimationUtils.loadAnimation(getContext(), R.anim.fudai_shake);
                fudaiBox.startAnimation(shake);
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (seq != introSeq) {
                            return;
                        }
                        animMoveToPos(fudaiBox, getMoveToDefaultX(), getMoveToDefaultY(), 1000, new OnCallback() {
                            @Override
                            public void callback() {
                                if (seq != introSeq) {
                                    return;
                                }
                                // Final intro step: show the countdown, switch the image to the
                                // small size (36 dp), and set real margins at the corner,
                                // replacing the animation's temporary transform.
                                timeText.setVisibility(View.VISIBLE);
                                VdsAgent.onSetViewVisibility(timeText, View.VISIBLE);
                                setFudaiImageSize(getMiniW(), getMiniW());
                                setFudaiImagePos(getMoveToDefaultX(), getMoveToDefaultY());
                            }
                        });

                    }
                }, 1000);
            }
        }, 100);
        // The countdown starts at once, in parallel with the intro, so the first ticks can arrive
        // while the label is still hidden.
        fudaiTime.setTime((int) time);
        fudaiTime.start();
    }

    private void stopFudai(long fudaiId) {
        fudaiBox.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(fudaiBox, View.GONE);
        // Bumping the counter cancels any intro step still queued from showFudai.
        introSeq++;
        fudaiTime.stop();
        // Restores full size and the centred position so the next showFudai starts from the same
        // layout as the first.
        setFudaiImageSize(maxW, maxH);
        setFudaiBoxToCenter();
        if (fudaiSelfResultDialog != null) {
            fudaiSelfResultDialog.hide();
        }
        if (fudaiResultDialog != null) {
            fudaiResultDialog.hide();
        }
        if (fudaiBottomDialog != null) {
            fudaiBottomDialog.setIsOpen(false);
            fudaiBottomDialog.hide();
        }
        isGetFudai = false;
    }

    private void setFudaiBoxToCenter() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fudaiBox.getLayoutParams();
        ViewGroup.LayoutParams imageParams = fudaiImage.getLayoutParams();
        int W = viewW;
        int H = viewH;
        // Horizontal centre and a 60 dp gap above the bottom edge; e.g. viewW 1080, viewH 1920,
        // image 360 px, 60 dp = 180 px gives left 360 and top 1920 − 360 − 180 = 1380.
        int x = (W - imageParams.width) / 2;
        int y = H - imageParams.height - DensityUtil.dp2px(getContext(), 60);
        layoutParams.leftMargin = x;
        layoutParams.topMargin = y;
        layoutParams.width = imageParams.width;
        layoutParams.height = imageParams.height;
        fudaiBox.setLayoutParams(layoutParams);
    }

    /**
     * 控制动画移动
     */
    private void animMoveToPos(View view, int X, int Y, int time, OnCallback onCallback) {
        int moveX = getFudaiLeft();
        int moveY = getFudaiTop();
        AnimationSet set = new AnimationSet(true);
        // The translation is measured from the current margins to the target, minus the small size
        // in pixels horizontally and half of it vertically; with target (30, 360), margins (360,
        // 1380) and a 108 px small size this gives dx = −438 and dy = −1074.
        float moveToX = X - moveX - DensityUtil.dp2px(getContext(), getMiniW());
        float moveToY = Y - moveY - DensityUtil.dp2px(getContext(), getMiniW()) / 2;
        TranslateAnimation translateAnimation = new TranslateAnimation(0f, moveToX, 0f, moveToY);
        // Scaling is about the view's own centre, so the box shrinks in place while it translates.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, scale, 1f, scale,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        set.addAnimation(scaleAnimation);
        set.addAnimation(translateAnimation);
        set.setDuration(time);//动画时间
        set.setRepeatCount(0);//设置重复次数
        // The set does not keep its final state, so the view snaps back when it ends; the callback
        // is expected to apply the end position through layout params.
        view.startAnimation(set);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The callback is posted rather than called inside onAnimationEnd, so layout
                // changes run after the animation's end handling has returned.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (onCallback != null) {
                            onCallback.callback();
                        }
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private int getFudaiLeft() {
        return ((RelativeLayout.LayoutParams) fudaiBox.getLayoutParams()).leftMargin;
    }

    private int getFudaiTop() {
        return ((RelativeLayout.LayoutParams) fudaiBox.getLayoutParams()).topMargin;
    }

    private int getFudaiW() {
        return fudaiImage.getLayoutParams().width;
    }

    private int getFudaiH() {
        return fudaiImage.getLayoutParams().height;
    }

    private void setFudaiImagePos(int x, int y) {
        ViewGroup.LayoutParams timeTextParams = timeText.getLayoutParams();
        ViewGroup.LayoutParams imageParams = fudaiImage.getLayoutParams();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fudaiBox.getLayoutParams();
        layoutParams.leftMargin = x;
        layoutParams.topMargin = y;
        layoutParams.width = imageParams.width;
        // The box grows by the time label's height plus one pixel so the label fits under the
        // image; the width follows the image.
        layoutParams.height = imageParams.height + timeTextParams.height + 1;
        fudaiBox.setLayoutParams(layoutParams);

    }

    private void setFudaiImageSize(int w, int h) {
        ViewGroup.LayoutParams imageParams = fudaiImage.getLayoutParams();
        // Only the image's params object is changed here; callers follow with setFudaiBoxToCenter
        // or setFudaiImagePos, whose setLayoutParams call on the box requests the new layout.
        imageParams.width = DensityUtil.dp2px(getContext(), w);
        imageParams.height = DensityUtil.dp2px(getContext(), h);
    }

    private int getMiniW() {
        // 120 × 0.3 gives 36 dp; the cast truncates any fraction.
        return (int) (maxW * scale);
    }

    private int getMoveToDefaultX() {
        return DensityUtil.dp2px(getContext(), 10);
    }

    private int top = 0;

    private int getMoveToDefaultY() {
        // The corner position sits 120 dp below the offset given through updateTop.
        return top + DensityUtil.dp2px(getContext(), 120);
    }

    @Override
    protected void initData() {

    }

    public void setClassProtoConnect(ClassProtoConnect classProtoConnect) {
        this.classProtoConnect = classProtoConnect;
        // Registers this view as the one lottery listener on the connection; every callback
        // re-posts its work to mainHandler before touching views or fields.
        classProtoConnect.setOnLotterFudaiListener(new OnLotterFudaiListener() {
            @Override
            public void onTeacherLotteryFudaiBC(final long fudaiId,
                                                final long time,
                                                final String chatMsg,
                                                final String fudaiInfo,
                                                final String fudaiImageUrl) {
                KLog.d(Tag + ":onTeacherLotteryFudaiBC "
                        + fudaiId + " "
                        + time + " "
                        + chatMsg + " "
                        + fudaiInfo + " "
                        + fudaiImageUrl);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showFudai(fudaiId, time, chatMsg, fudaiInfo, fudaiImageUrl);
                    }
                });
            }

            @Override
            public void onUserLotteryFudaiOpenRs(final long fudaiId, final long rs) {
                KLog.d(Tag + ":onUserLotteryFudaiOpenRs " + fudaiId + " "
                        + rs);
                //抽奖，参与成功
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Success is shown only for result code 200 and only if the response
                        // matches the bag currently on screen, so a late reply for an older bag is
                        // ignored.
                        if (rs == 200 && FudaiView.this.fudaiId == fudaiId) {
                            ToastUtils.showCenter(getContext(), "参与福袋成功");
                            fudaiBottomDialog.setIsOpen(true);
                        }
                    }
                });
            }

            @Override
            public void onUserLotteryFudaiSelectNotify(final long fudaiId,
                                                       final List<String> fudaiUserName,
                                                       final List<String> fudaiUserId) {
                KLog.d(Tag + ":onUserLotteryFudaiSelectNotify " + fudaiId);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        //开奖，判断是不是获取到了福袋
                        isGetFudai = fudaiUserId.contains(selfUserId);
                        getFudaiUserNameList = fudaiUserName;
                        //收起
                        fudaiBox.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(fudaiBox, View.GONE);
                        if (fudaiBottomDialog != null) {
                            fudaiBottomDialog.setIsOpen(false);
                            fudaiBottomDialog.hide();
                        }
                        showResult();

                    }
                });
            }

            @Override
            public void onUserLotteryFudaiInfoNotify(final long fudaiId, final long num) {
                KLog.d(Tag + ":onTeacherLotteryFudaiBC " + fudaiId + " "
                        + num);
                //显示参与人数
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The participant count arrives as a long and is narrowed to int for the
                        // dialog.
                        fudaiBottomDialog.updateUserNum((int) num);
                    }
                });

            }

            @Override
            public void onUserLotteryFudaiStopBC(final long fudaiId) {
                KLog.d(Tag + ":onUserLotteryFudaiStopBC " + fudaiId);
                //停止当前福袋
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Any stop broadcast hides the bag and resets state, whatever id it
                        // carries.
                        stopFudai(fudaiId);
                    }
                });
            }

            @Override
            public void onUserLotteryFudaiStatusNotify(final long fudaiId, final long status) {
                KLog.d(Tag + ":onUserLotteryFudaiStatusNotify " + fudaiId + " "
                        + status);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        if (fudaiBottomDialog!=null){
                            // A status of 1 marks the dialog as joined; any other value clears it.
                            fudaiBottomDialog.setIsOpen(status==1);
                        }
                    }
                });
            }
        });
    }

    private void showResult() {
        // Any previous result dialog is hidden and replaced, so each draw builds a fresh dialog
        // from the current win flag, info and image URL.
        if (fudaiSelfResultDialog != null) {
            fudaiSelfResultDialog.hide();
        }
        fudaiSelfResultDialog = new FudaiSelfResultDialog(getContext(), isGetFudai,
                fudaiInfo, fudaiImageUrl);
        fudaiSelfResultDialog.show();
        fudaiSelfResultDialog.setOnFudaiSelfResultDialog(new FudaiSelfResultDialog.OnFudaiSelfResultDialog() {
            @Override
            public void onUserListClick() {
                // Moving to the name list hides the personal result first, so only one result
                // dialog is on screen.
                fudaiSelfResultDialog.hide();
                showUserNamesResult();
            }
        });

    }

    private void showUserNamesResult() {
        if (fudaiResultDialog != null) {
            fudaiResultDialog.hide();
        }
        // Built from the names stored by the last draw notify.
        fudaiResultDialog = new FudaiResultDialog(getContext(), getFudaiUserNameList);
        fudaiResultDialog.show();
    }

    /**
     * 更新上下间距
     */
    public void updateTop(int top) {
        // The new offset is applied at once by pinning the box to the corner position, whether or
        // not the intro has finished.
        this.top = top;
        setFudaiImagePos(getMoveToDefaultX(), getMoveToDefaultY());

    }

    /**
     * 更新可拖动范围
     */
    private void updateDragWH(int viewW, int viewH) {
        // Keeps the drag area equal to the current container size so the bag cannot be dragged
        // outside it.
        fudaiBox.updateCanDranPos(viewW, viewH);
    }

    public void setSelfUserId(String selfUserId) {
        this.selfUserId = selfUserId;
    }
    /**
     * Lets the host send the broadcast chat line when the user joins a bag.
     */
    public interface OnFudaiView{
        void onSendChat(String str);
    }

    public void setOnFudaiView(OnFudaiView onFudaiView) {
        this.onFudaiView = onFudaiView;
    }
}
