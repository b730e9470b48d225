/*
 * Shows the live chat list and lets the user switch between all messages and a filtered subset.
 * addChat posts each bean to the main thread and into a Chatmonitor, whose batched callback
 * reaches addChatList. There each bean is formatted once into a SpannableString, wrapped in an
 * entity and appended to allChatList, to teaChatList when it is the user's own or has a non-zero
 * type, and to the adapter when it passes the active filter. Adapter rows mirror one of the two
 * lists in order, so a list index doubles as a row position for jumping to and deleting messages.
 */
package com.tortavo.classcommonlib.chatmodule.bigchatshow;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.barragemodule.Constant;
import com.tortavo.classcommonlib.barragemodule.utils.BarrageUtils;
import com.tortavo.classcommonlib.barragemodule.utils.ImEmojUtil;
import com.tortavo.classcommonlib.barragemodule.utils.UrlLinkUtil;
import com.tortavo.classcommonlib.chatmodule.ChatNewMsgView;
import com.tortavo.classcommonlib.chatmodule.chatshow.ChatShowBean;
import com.tortavo.classcommonlib.recycler.MultipleItemEntity;
import com.tortavo.classcommonlib.ui.UIUtils;
import com.tortavo.classcommonlib.view.base.BaseRelativeLayout;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChatShowView extends BaseRelativeLayout {


    public ChatShowView(Context context) {
        super(context);
    }

    public ChatShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private ChatNewMsgView chatNewMsgView;
    private RecyclerView chatRecyclerView;
    private ChatShowAdapter chatShowAdapter;
    /**
     * Both lists hold the same entity instances the adapter shows: allChatList gets every message,
     * teaChatList only those where isMe is true or type is non-zero.
     */
    private List<MultipleItemEntity> allChatList = new ArrayList<>();
    private List<MultipleItemEntity> teaChatList = new ArrayList<>();
    private boolean isOnlyLookTea = false;
    private RelativeLayout mainlayout;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Two runnables with the same body, so the 500ms new-message scroll and the 200ms
     * filter-switch scroll can each be cancelled without cancelling the other.
     */
    private MyRunable myRunable = new MyRunable();
    private MyRunable2 filterScrollRunnable = new MyRunable2();
    /**
     * This flag gates auto-scroll. scrollToChatById clears it and sets isPositionMove. The first
     * onScrolled afterwards only consumes isPositionMove, and the next one sets this flag again,
     * so a jump to a message is not undone by new batches until the list scrolls once more.
     */
    private boolean isNeedScrollBottom = true;
    private boolean isPositionMove = false;
    private LinearLayoutManager _manager = null;
    private int curPositionIndex = -1;
    /**
     * Emoji code table built in initData and used by BarrageUtils.replaceToEmoj for every new
     * message.
     */
    private HashMap emojMap;
    private Chatmonitor chatmonitor;


    @Override
    protected int getLayoutId() {
        return R.layout.view_chatsend;
    }

    @Override
    protected void initData() {
        emojMap = BarrageUtils.SaveEmojEng(Constant.EmojJSon1);
    }

    @Override
    protected void initView() {
        chatmonitor = new Chatmonitor(getContext());
        chatRecyclerView = findViewById(R.id.chat_recyclerview);
        chatNewMsgView = findViewById(R.id.chatNewMsgView);
        _manager = new LinearLayoutManager(getContext());
        chatRecyclerView.setLayoutManager(_manager);
        chatShowAdapter = new ChatShowAdapter(null);
        chatRecyclerView.setAdapter(chatShowAdapter);
        mainlayout = findViewById(R.id.chat_main_layout);
        chatNewMsgView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                scrollToBottom();
            }
        });
        chatRecyclerView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the event to the RecyclerView so scrolling still works;
                // the listener only hears that a touch ended.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (onChatShowListener != null) {
                        onChatShowListener.onClick();
                    }
                }
                return false;
            }
        });
        chatRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (UIUtils.isSlideToBottom(chatRecyclerView)) {
                    chatNewMsgView.cleanCount();
                }
                //说明当前处于指定位置
                if (isPositionMove && curPositionIndex > -1) {
                    isPositionMove = false;
                } else {
                    isNeedScrollBottom = true;
                }
            }
        });
        // This callback is the only path in this view that feeds rows into addChatList.
        chatmonitor.setOnChatMonitorListener(new Chatmonitor.OnChatMonitorListener() {
            @Override
            public void onChatList(List<ChatShowBean> list) {
                addChatList(list);
            }
        });
    }

    /** 监听器 */
    private OnChatShowListener onChatShowListener;
    public void setOnChatShowListener(OnChatShowListener onChatShowListener){
        this.onChatShowListener = onChatShowListener;
    }
    public interface OnChatShowListener{
        void onUrlClick(String url);
        void onClick();
    }

    public void scrollToBottom() {
        chatNewMsgView.cleanCount();
        // Clears the unread counter first, even when there is nothing to scroll to; with rows it
        // jumps to the last index.
        if (chatShowAdapter.getData() == null || chatShowAdapter.getData().size() == 0) {
            return;
        }
        chatRecyclerView.scrollToPosition(chatShowAdapter.getData().size() - 1);
    }

    class MyRunable2 implements Runnable {

        @Override
        public void run() {
            scrollToBottom();
        }
    }


    class MyRunable implements Runnable {

        @Override
        public void run() {
            scrollToBottom();
        }
    }

    /**
     * Called with each Chatmonitor batch on the main thread. A null batch is ignored; an exception
     * is printed and ends processing of the rest of the batch.
     */
    private void addChatList(List<ChatShowBean> chatList) {
        if (chatList == null) {
            return;
        }
        try {
            boolean isScrollToBottom = false;
            boolean isMe = false;
            for (ChatShowBean chatShowBean : chatList) {
                // A bean is formatted only while ss is null, so a bean passed in again keeps its
                // text. Text comes from content.txt of the raw JSON with emoji codes replaced, and
                // only non-zero types get clickable links that forward to onUrlClick.
                if (chatShowBean.getSs() == null) {
                    String content = getChatContent(chatShowBean.getJsonMsg());
                    chatShowBean.updateUserInfo();
                    chatShowBean.setMessage(content);
                    content = BarrageUtils.replaceToEmoj(emojMap, chatShowBean.getMessage());
                    SpannableString ss;
                    if(chatShowBean.getType() !=0){
                        ss = UrlLinkUtil.getLinkString(content, new UrlLinkUtil.OnUrlLinkUtilListener() {
                            @Override
                            public void onUrlClick(String url) {
                                if(onChatShowListener !=null){
                                    onChatShowListener.onUrlClick(url);                                }
                            }
                        });
                    }else{
                        ss= new SpannableString(content);
                    }
                    chatShowBean.setSs(ImEmojUtil.getEmojString(getContext(), ss, 50));
                }
                chatShowBean.isMe();
                // Every entity gets item type 20001, ChatShowAdapter.TYPE_LEFT, so all rows use
                // the left layout.
                MultipleItemEntity entit = MultipleItemEntity.builder().setItemType(20001)
                        .setField("item", chatShowBean).build();
                //加入全部聊天列表
                allChatList.add(entit);
                //加入老师
                if (chatShowBean.isMe() || chatShowBean.getType() != 0) {
                    teaChatList.add(entit);
                }

                // Both lists receive every entity whatever the filter, so switching filters later
                // can rebuild the rows; the adapter only gets those passing the active filter.
                if (isOnlyLookTea) {
                    if (chatShowBean.isMe() || chatShowBean.getType() != 0) {
                        chatShowAdapter.addData(entit);
                    }
                } else {
                    chatShowAdapter.addData(entit);
                }
                // isScrollToBottom ends as the last bean's flag, while isMe becomes true if any
                // bean in the batch is the user's own.
                isScrollToBottom = chatShowBean.isScrollToBottom();
                if(!isMe){
                    isMe = chatShowBean.isMe();
                }
            }
            // Caps the adapter data. For example, 5001 rows drop the oldest 1000 and leave 4001.
            // The same entities are also dropped from allChatList and teaChatList.
            if(chatShowAdapter.getData() !=null && chatShowAdapter.getData().size() > 5000){
                // Copied into a new list because removeAll on getData() with a live subList view
                // of that same list would change the list behind the view while it is read.
                List<MultipleItemEntity> subList = new ArrayList<>(chatShowAdapter.getData().subList(0, 1000));
                allChatList.removeAll(subList);
                teaChatList.removeAll(subList);
                chatShowAdapter.getData().removeAll(subList);
                chatShowAdapter.notifyItemRangeRemoved(0, 1000);
            }
            //滚动到最底部
            if (isScrollToBottom) {
                // Auto-scroll happens when the batch asks for it and either the user is at the
                // bottom with auto-scroll enabled or the batch holds the user's own message; the
                // scroll is debounced to 500ms after the latest batch. Otherwise the counter grows
                // by the batch size, for example 3 for a batch of 3, including messages hidden by
                // the filter.
                if ((isNeedScrollBottom && UIUtils.isSlideToBottom(chatRecyclerView)) || isMe) {
                    mainHandler.removeCallbacks(myRunable);
                    mainHandler.postDelayed(myRunable, 500);
                } else {
                    chatNewMsgView.addCount(chatList.size());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the first entity whose bean id matches and returns its index, or -1 for a null list
     * or no match. Returning right after the removal keeps the for-each from reading the changed
     * list; entities without a bean still count toward the index.
     */
    private int delEntityById(String id, List<MultipleItemEntity> entityList) {
        if (entityList == null) {
            return -1;
        }
        int index = 0;
        for (MultipleItemEntity multipleItemEntity : entityList) {
            ChatShowBean showBean = multipleItemEntity.getField("item");
            if (showBean != null) {
                if (TextUtils.equals(showBean.getId(), id)) {
                    entityList.remove(multipleItemEntity);
                    return index;
                }
            }
            index++;
        }
        return -1;
    }

    /* 获取 content*/
    public static String getChatContent(String msg) {
        // Reads content.txt from the JSON message; a parse failure or a missing content object is
        // printed and yields an empty string.
        try {
            msg = JSON.parseObject(msg).getJSONObject("content").getString("txt");
        }catch (Exception e){
            e.printStackTrace();
            return "";
        }
        return msg;
    }

    /** 获取index */
    private int getChatIndexById(String id, List<MultipleItemEntity> entityList) {
        // Uses the same index rule as delEntityById, but instead of removing it marks the matching
        // bean atSelfClick so the adapter highlights that row.
        int index = 0;
        for (MultipleItemEntity multipleItemEntity : entityList) {
            ChatShowBean showBean = multipleItemEntity.getField("item");
            if (showBean != null) {
                if (TextUtils.equals(showBean.getId(), id)) {
                    showBean.setAtSelfClick(true);
                    return index;
                }
            }
            index++;
        }
        return -1;
    }

    public void clear() {
        // Swaps in a new empty adapter instead of clearing the old one's data; isOnlyLookTea keeps
        // its value.
        allChatList.clear();
        teaChatList.clear();
        chatShowAdapter = new ChatShowAdapter(null);
        chatRecyclerView.setAdapter(chatShowAdapter);
    }
    /** 只看老师 */
    public void lookTeaChat() {
        // Rebuilds the rows from teaChatList and scrolls to the end 200ms later, replacing any
        // pending filter scroll.
        isOnlyLookTea = true;
        chatShowAdapter.getData().clear();
        chatShowAdapter.addData(teaChatList);
        mainHandler.removeCallbacks(filterScrollRunnable);
        mainHandler.postDelayed(filterScrollRunnable, 200);
    }

    /** 看全部 */
    public void lookAllChat() {
        isOnlyLookTea = false;
        chatShowAdapter.getData().clear();
        chatShowAdapter.addData(allChatList);
        mainHandler.removeCallbacks(filterScrollRunnable);
        mainHandler.postDelayed(filterScrollRunnable, 200);
    }

    /** 设置背景 */
    public void setBackgroundResId(int id) {
        mainlayout.setBackgroundResource(id);
    }

    public void setBackGroundColor(int color) {
        mainlayout.setBackgroundColor(color);
    }


    public void addChat(final ChatShowBean chatShowBean){
        // Posted to the main thread so callers may be on any thread, and this view's calls into
        // Chatmonitor run on the main thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if(chatmonitor !=null){
                    chatmonitor.addChat(chatShowBean);
                }
            }
        });

    }

    public void scrollToChatById(String id) {
        int pos = -1;
        curPositionIndex = -1;
        // The index comes from the list matching the active filter, because the adapter rows are
        // that list in order.
        if (isOnlyLookTea) {
            pos = getChatIndexById(id, teaChatList);
        } else {
            pos = getChatIndexById(id, allChatList);
        }
        if (pos == -1) {
            return;
        }
        if (chatShowAdapter.getData() == null || chatShowAdapter.getData().size() == 0) {
            return;
        }
        // pos is the row index returned by getChatIndexById.
        chatRecyclerView.scrollToPosition(pos);
        curPositionIndex = pos;
        isNeedScrollBottom = false;
        isPositionMove = true;
        // Rebinds the row so the atSelfClick highlight set by getChatIndexById is drawn.
        chatShowAdapter.notifyItemChanged(pos);
    }

    /** 删除聊天信息 */
    public void delChatMsgById(String id) {
        // Both lists change at once on the calling thread. The adapter row is removed later on the
        // main thread, using the index from the list the active filter shows; an id missing from
        // that list removes no row.
        final int allIndex = delEntityById(id, allChatList);
        final int teaIndex = delEntityById(id, teaChatList);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (isOnlyLookTea && teaIndex >= 0) {
                        chatShowAdapter.remove(teaIndex);
                    } else if (!isOnlyLookTea && allIndex >= 0) {
                        chatShowAdapter.remove(allIndex);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
