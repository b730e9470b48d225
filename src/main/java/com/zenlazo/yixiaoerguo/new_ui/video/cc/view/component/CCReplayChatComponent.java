/*
 * Shows replay chat in step with video playback. onChatMessage turns the SDK's messages into
 * ChatEntity items and keeps them in replayChats. Every two seconds a timer task reads the
 * PlayManager position and chooses which messages belong on screen by now. All list changes are
 * posted to the RecyclerView's UI thread. Scrolling far enough up switches off auto-scroll, after
 * which new messages are buffered behind a counter; tapping the counter shows them and turns
 * auto-scroll back on. The timer starts during construction, stops when the view is detached and
 * is rebuilt when it is attached again.
 */
package com.zenlazo.yixiaoerguo.new_ui.video.cc.view.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.livemodule.base.CCBaseChatComponent;
import com.bokecc.livemodule.base.OnItemContentClickListener;
import com.bokecc.livemodule.live.chat.adapter.LivePublicChatAdapter;
import com.bokecc.livemodule.live.chat.module.ChatEntity;
import com.bokecc.livemodule.replay.DWReplayChatListener;
import com.bokecc.livemodule.replay.chat.adapter.ReplayChatAdapter;
import com.bokecc.livemodule.utils.UiUtils;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayChatMsg;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.video.base.PlayManager;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeSet;

public class CCReplayChatComponent extends CCBaseChatComponent implements DWReplayChatListener {

    RecyclerView recyclerView;
    TextView countView;
    ReplayChatAdapter adapter;

    private ArrayList<ChatEntity> replayChats;
    private OnItemContentClickListener itemClickListener;

    /**
     * Sum of the upward scroll distances only, so it is never above zero. It goes back to 0 only
     * when the counter is tapped.
     */
    private int scrollOffset = 0;
    boolean autoScroll = true;
    /**
     * Messages that arrived while auto-scroll was off. They are changed only in posted runnables
     * and in the counter's click listener, all of which run on the UI thread.
     */
    ArrayList<ChatEntity> pendingChats = new ArrayList<>();
    private PlayManager playManager = null;
    private static final boolean enabled = true;


    /**
     * Rebuilt in onAttachedToWindow, because a Timer that has been cancelled cannot schedule new
     * tasks.
     */
    Timer timer = new Timer();
    TimerTask timerTask;

    int scrollState;

    Context context;
    /**
     * Playback second at the previous tick. It is the lower bound for the messages appended on the
     * next tick.
     */
    int lastPosition = 0;

    /**
     * initView starts the timer, so a component built this way polls until it is detached even if
     * it is never attached.
     */
    public CCReplayChatComponent(Context context) {
        super(context);
        this.context = context;
        initView();
        scrollState = RecyclerView.SCROLL_STATE_IDLE;
    }

    public CCReplayChatComponent(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
        scrollState = RecyclerView.SCROLL_STATE_IDLE;
    }


    /**
     * Every replay message is mapped as public and published. Its time becomes a decimal string,
     * which the timer task parses back to an integer second.
     */
    private ChatEntity toChatEntity(ReplayChatMsg replayChatMsg) {
        ChatEntity chatEntity = new ChatEntity();
        chatEntity.setUserId(replayChatMsg.getUserId());
        chatEntity.setUserName(replayChatMsg.getUserName());
        chatEntity.setUserRole(replayChatMsg.getUserRole());
        chatEntity.setPrivate(false);
        chatEntity.setPublisher(true);
        chatEntity.setMsg(replayChatMsg.getContent());
        chatEntity.setTime(String.valueOf(replayChatMsg.getTime()));
        chatEntity.setUserAvatar(replayChatMsg.getAvatar());
        chatEntity.setUserCustomMark(replayChatMsg.getUserCustomMark());
        return chatEntity;
    }


    /**
     * 累积到某个时刻
     */
    private void startReplayTimer() {
        // Cancelling first ensures that only one task is polling, and a new TimerTask is created
        // each time because a cancelled task cannot be scheduled again.
        cancelTimer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Nothing happens until setPlayManager is called or while playback is paused, so
                // lastPosition stays at its old value during a pause.
                if(playManager ==null) return;
                if (playManager != null && !playManager.isPlaying()) {
                    return;
                } else {
                    ArrayList<ChatEntity> chats = new ArrayList<>();
                    int time = Math.round(playManager.getCurrentPosition() / 1000);
                    // Backward seek: the list is rebuilt with every message before the
                    // current second. The clear and the add are posted to the same queue in that
                    // order, so the clear runs first.
                    if (time < lastPosition) {//向前seek，清空消息列表，并加入当前时间之前的消息
                        if (recyclerView != null) {
                            recyclerView.post(new Runnable() {
                                @Override
                                public void run() {
                                    clearChats();
                                    pendingChats.clear();
                                }
                            });
                        }
                        if (replayChats != null) {
                            for (ChatEntity chat : replayChats) {
                                if (chat != null && !TextUtils.isEmpty(chat.getTime()) && time > Integer.valueOf(chat.getTime())) {
                                    chats.add(chat);
                                }
                            }
                        }
                        // Updated before the posted runnables run, so the next tick measures from
                        // the new position.
                        lastPosition = time;
                        if (recyclerView != null) {
                            if (chats.size() > 0) {
                                recyclerView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        addChats(chats);
                                    }
                                });
                            }
                        }

                    } else {//向后seek或者正常播放，追加新增消息
                        if (replayChats != null) {
                            for (ChatEntity chat : replayChats) {
                                // Takes messages in the range lastPosition ≤ t < time. For
                                // example, with lastPosition 63 and time 65, messages at 63 and 64
                                // are appended. A message at 65 waits for the next tick, when 65
                                // becomes the lower bound.
                                if (chat != null && !TextUtils.isEmpty(chat.getTime()) && (time > Integer.valueOf(chat.getTime())) && (lastPosition <= Integer.valueOf(chat.getTime()))) {
                                    chats.add(chat);
                                }
                            }
                        }
                        lastPosition = time;
                        if (recyclerView != null) {
                            if (chats.size() > 0) {
                                recyclerView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        showNewChats(chats);
                                    }
                                });
                            }
                        }
                    }


                }
            }
        };
        timer.schedule(timerTask, 0, 2000);
    }

    public void addChats(ArrayList<ChatEntity> chats) {
        adapter.add(chats);
    }

    /**
     * While auto-scroll is on, the messages are appended and the list jumps to its last row.
     * Otherwise they are added to the buffer, and the counter shows the buffer's size followed by
     * the new-messages text.
     */
    public void showNewChats(ArrayList<ChatEntity> chats) {
        if (autoScroll) {
            adapter.append(chats);
            recyclerView.scrollToPosition(adapter.getChatListSize() - 1);
        } else {
            pendingChats.addAll(chats);
            countView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(countView, View.VISIBLE);
            countView.setText(pendingChats.size() + "条新消息");
        }
    }

    public void clearChats() {
        adapter.clearChatData();
    }

    /**
     * Builds the list and its adapter. It then resets lastPosition to 0, so the first tick goes
     * through the forward branch and adds every message before the current second.
     */
    public void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only upward movement counts. Scrolling back down neither reduces the offset nor
                // turns auto-scroll back on.
                if (dy < 0) {
                    scrollOffset += dy;
                }
                // For example, upward scrolls of 150 dp, 150 dp and 100 dp add up to -400 dp,
                // which is past -360 dp and stops auto-scroll.
                if (scrollOffset < -UiUtils.dp2px(context, 360)) {
                    autoScroll = false;
                }
            }
        });
        adapter = new ReplayChatAdapter(context);
        adapter.setOnContentClickListener(new LivePublicChatAdapter.OnContentClickListener() {
            @Override
            public void onContentClick(String content) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(content);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        lastPosition = 0;
        startReplayTimer();
    }

    public void initView() {
        LayoutInflater.from(context).inflate(R.layout.replay_portrait_chat_layout, this, true);
        recyclerView = (RecyclerView) findViewById(R.id.chat_container);
        countView = (TextView) findViewById(R.id.tv_time_count);
        countView.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The buffered messages are appended before the buffer is cleared. The offset is
                // then reset, so the 360 dp threshold is counted again from this point.
                adapter.append(pendingChats);
                recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
                scrollOffset = 0;
                autoScroll = true;
                countView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(countView, View.GONE);
                countView.setText("0条新消息");
                pendingChats.clear();
            }
        });
        initRecyclerView();
    }

    public void cancelTimer() {
        // Cancels only the task; the Timer stays usable, so startReplayTimer can schedule a new
        // task on it.
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * 收到回放聊天消息时转换并保存，由定时任务按播放进度显示
     */
    @Override
    public void onChatMessage(TreeSet<ReplayChatMsg> chatMessages) {
        if (enabled) {
            ArrayList<ChatEntity> chatList = new ArrayList<>();

            // Only messages whose status is "0" are kept. Each call replaces the whole stored list
            // rather than adding to it.
            for (ReplayChatMsg replayChatMsg : chatMessages) {
                if (replayChatMsg != null && "0".equals(replayChatMsg.getStatus())) {
                    chatList.add(toChatEntity(replayChatMsg));
                }
            }
            replayChats = chatList;
        }
    }


    @Override
    public void setOnItemContentClickListener(OnItemContentClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setPlayManager(PlayManager playManager) {
        this.playManager = playManager;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts polling only if it was stopped, which happens after a detach. A first attach
        // after construction finds the task already running.
        if (timerTask == null) {
            timer = new Timer();
            startReplayTimer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelTimer();
        // Ends the Timer's thread. It can no longer be used after this, which is why attach
        // creates a new one.
        timer.cancel();
    }


}
