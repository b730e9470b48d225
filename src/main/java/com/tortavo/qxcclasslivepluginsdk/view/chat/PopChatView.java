/*
 * A scrolling list for a popup chat panel. Each incoming message bean is copied into a styled
 * "name:content" line, with emoji images and the name in the theme colour, then added to the
 * adapter through a main-looper handler; deletions by id go through the same handler. Auto-scroll
 * is debounced: one shared runnable is removed and reposted 200 ms out, so a burst of messages
 * causes a single scroll. init builds the emoji map that copyChatShowBean passes to the emoji
 * replacement, so call it before adding messages.
 */
package com.tortavo.qxcclasslivepluginsdk.view.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortavo.classcommonlib.barragemodule.Constant;
import com.tortavo.classcommonlib.barragemodule.utils.BarrageUtils;
import com.tortavo.classcommonlib.barragemodule.utils.ImEmojUtil;
import com.tortavo.classcommonlib.base.adapter.BaseRecyclerAdapter;
import com.tortavo.classcommonlib.base.view.BaseLayout;
import com.tortavo.classcommonlib.chatmodule.chatshow.ChatShowBean;
import com.tortavo.classcommonlib.ui.UIUtils;
import com.tortavo.classcommonlib.utils.ChatUtils;
import com.tortavo.classcommonlib.utils.TokenParse;
import com.tortavo.qxcclasslivepluginsdk.R;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

//聊天弹出来的view
public class PopChatView extends BaseLayout {
    private boolean isInitHistory = false;

    public PopChatView(Context context) {
        super(context);
    }

    public PopChatView(Context context, AttributeSet attrSet) {
        super(context, attrSet);
    }

    public PopChatView(Context context, AttributeSet attrSet, int defStyle) {
        super(context, attrSet, defStyle);
    }

    @Override
    protected void initData() {
        initEvent();
    }

    private boolean isTea;
    private String name;
    private String token;

    /**
     * Stores the caller's identity fields and builds the emoji lookup used when formatting every
     * later message.
     */
    public void init(String token, String name, boolean isTea) {
        this.isTea = isTea;
        this.token = token;
        this.name = name;
        initChat();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_popchat_view;
    }

    @Override
    protected void initView() {
        // A vertical linear list; new items are appended at the end, so the newest message is the
        // last position.
        recyclerView = (RecyclerView) bindViewId(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        myAdapter = new MyAdapter(getContext());
        recyclerView.setAdapter(myAdapter);
    }

    private RecyclerView recyclerView;

    private void initEvent() {

    }

    /**
     * Binds only the prebuilt spannable from getSs into R.id.content, so every styling step must
     * happen before an item is added.
     */
    public class MyAdapter extends BaseRecyclerAdapter<ChatShowBean> {

        public MyAdapter(Context context) {
            super(context);
        }

        @Override
        protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popchat, parent, false);
            return new BaseViewHolder(v);
        }

        @Override
        protected void onBindViewHolder(RecyclerView.ViewHolder holder, ChatShowBean ChatShowBean, int pos) {
            BaseViewHolder viewHolder = (BaseViewHolder) holder;
            viewHolder.setText(R.id.content, ChatShowBean.getSs());
        }
    }

    private MyAdapter myAdapter;

    /**
     * Does nothing on an empty or null list. Otherwise it smooth-scrolls to the last index; for
     * example, 5 items scroll to position 4.
     */
    private void scroolToBottom() {
        if (myAdapter.getItems() == null || myAdapter.getItems().size() == 0) {

        } else {
            recyclerView.smoothScrollToPosition(myAdapter.getItems().size() - 1);
        }
    }


    //添加一条数据进去
    public void addChat(ChatShowBean chatShowBean) {
        // The copy is formatted on the calling thread, and only the copy goes into the adapter;
        // the caller's bean is left unchanged.
        final ChatShowBean chatShowBeanCopy = copyChatShowBean(chatShowBean);
        handler.post(new Runnable() {
            @Override
            public void run() {
                myAdapter.addItem(chatShowBeanCopy);
            }
        });

        // Whether the list is at the bottom is read when addChat is called, before the posted add
        // runs. Your own messages always scroll, so a user who has scrolled up still sees what
        // they sent.
        if (UIUtils.isSlideToBottom(recyclerView) || chatShowBean.isMe()) {
            // Removing before reposting means only the last of several quick adds triggers the
            // scroll, 200 ms after it.
            handler.removeCallbacks(myRunable);
            handler.postDelayed(myRunable, 200l);
        }

    }


    /**
     * Bound to the main looper, so adapter changes and scrolls run on the UI thread whichever
     * thread calls addChat, addHistoryChat or delChat.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private MyRunable myRunable = new MyRunable();

    class MyRunable implements Runnable {
        @Override
        public void run() {
            scroolToBottom();
        }
    }

    //添加历史聊天记录
    public void addHistoryChat(final List<ChatShowBean> chatShowBeanList) {
        // Unlike addChat, the copies here are made inside the posted runnable on the main thread,
        // and are appended in list order.
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (ChatShowBean chatShowBean : chatShowBeanList) {
                    ChatShowBean chatShowBeanNew = copyChatShowBean(chatShowBean);
                    myAdapter.addItem(chatShowBeanNew);
                }
            }
        });
        // History never forces a scroll; it follows the list only if the list was already at the
        // bottom.
        if (UIUtils.isSlideToBottom(recyclerView)) {
            handler.removeCallbacks(myRunable);
            handler.postDelayed(myRunable, 200l);
        }
    }


    private HashMap emojMap;

    private void initChat() {
        emojMap = BarrageUtils.SaveEmojEng(Constant.EmojJSon1);
        TokenParse.getUserId(token);
    }


    /**
     * For name "Tom" and content "hi", the message becomes "Tom:hi" and the colour span covers
     * characters 0 to 3, so only "Tom" is tinted.
     */
    private ChatShowBean copyChatShowBean(ChatShowBean chatShowBean) {
        ChatShowBean chatShowBeanNew = chatShowBean.copy();
        final String content = ChatUtils.getChatContent(chatShowBeanNew.getJsonMsg());
        chatShowBeanNew.setMessage(chatShowBeanNew.getName() + ":" + content);
        final String s = BarrageUtils.replaceToEmoj(emojMap, chatShowBeanNew.getMessage());
        final SpannableString ss = ImEmojUtil.getEmojString(getContext(), s, 50);
        final ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(getResources().getColor(R.color.theme_color));
        ss.setSpan(foregroundSpan, 0, chatShowBeanNew.getName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        chatShowBeanNew.setSs(ss);
        return chatShowBeanNew;
    }

    //得到聊天数据的位置通过id
    private int getChatBeanById(String id) {
        int i = 0;
        for (ChatShowBean chatShowBean : myAdapter.getItems()) {
            if (id != null && id.equals(chatShowBean.getId())) {
                return i;
            }
            i++;
        }
        return -1;
    }

    public void delChat(final String id) {
        // The index is looked up and the item removed together on the main thread. An unknown id
        // does nothing.
        handler.post(new Runnable() {
            @Override
            public void run() {
                int index = getChatBeanById(id);
                if (index < 0) return;
                myAdapter.removeItem(index);
            }
        });
    }
}
