/*
 * Keeps every message in allChatList and the own or non-zero-type ones in teaChatList; the
 * RecyclerView adapter shows one of the two, chosen by isOnlyLookTea. Messages enter through
 * addChatList, from callers or the Chatmonitor listener. There, chatIdMap drops repeated ids, each
 * bean's styled text is built once and cached on the bean, and rows are numbered from 1. Deletion
 * searches both lists at once but removes the adapter row on the main looper, then renumbers. New
 * rows either trigger a delayed auto-scroll or raise ChatNewMsgView's unseen count; jumping to a
 * message turns auto-scroll off until the next scroll.
 */
package com.tortavo.classcommonlib.chatmodule.chatlist;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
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
import com.tortavo.classcommonlib.chatmodule.bigchatshow.ChatShowView;
import com.tortavo.classcommonlib.chatmodule.bigchatshow.Chatmonitor;
import com.tortavo.classcommonlib.chatmodule.chatshow.ChatShowBean;
import com.tortavo.classcommonlib.recycler.MultipleItemEntity;
import com.tortavo.classcommonlib.ui.UIUtils;
import com.tortavo.classcommonlib.view.base.BaseRelativeLayout;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatListShow extends BaseRelativeLayout {

    private RecyclerView chatRecyclerView;
    private ChatListShowAdapter chatShowAdapter;
    private ChatNewMsgView chatNewMsgView;
    private List<MultipleItemEntity> allChatList = new ArrayList<>();//所有人聊天列表
    private List<MultipleItemEntity> teaChatList = new ArrayList<>();//老师及自己的聊天列表


    /**
     * Emoji lookup built in initData and read by replaceToEmoj while rendering message text.
     */
    private HashMap emojMap;
    private Chatmonitor chatmonitor;
    private RelativeLayout mainlayout;
    private boolean isOnlyLookTea = false;//是否只看老师
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private MyRunable myRunable = new MyRunable();
    private MyRunable2 filterScrollRunnable = new MyRunable2();
    private ChatShowView.OnChatShowListener onChatShowListener;
    private boolean isNeedScrollBottom = true;//是否自动滚到到底部
    private boolean isPositionMove = false;//是否有其他ITEM焦点的滚动
    private LinearLayoutManager _manager = null;

    /**
     * Ids already added: addChatList skips any id found here, and delChatMsgById removes it so
     * that id can be added again.
     */
    private Map<String, String> chatIdMap = new HashMap<String, String>();

    public ChatListShow(Context context) {
        super(context);
    }

    public ChatListShow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatListShow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Removes the first entity whose bean has the id and returns its position before removal, or
     * -1 for a null list or no match. Returning right after remove keeps the for-each iterator
     * from stepping over a modified list.
     */
    private int delEntityById(String id, List<MultipleItemEntity> entityList) {
        int i = 0;

        if (entityList == null) {
            return -1;
        }
        for (MultipleItemEntity entity : entityList) {
            ChatShowBean bean = (ChatShowBean) entity.getField("item");
            if (bean != null && TextUtils.equals(bean.getId(), id)) {
                entityList.remove(entity);
                return i;
            }
            i++;
        }
        return -1;
    }

    /**
     * Reads content.txt from the message JSON; any exception, such as malformed JSON or a missing
     * content object, is printed and the empty-string default is returned.
     */
    public static String getChatContent(String jsonMsg) {
        String content = "";
        try {
            content =
                    JSON.parseObject(jsonMsg).getJSONObject("content").getString("txt");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * Returns the list position of the matching entity and marks it as clicked, or -1 when absent.
     */
    private int getChatIndexById(String id, List<MultipleItemEntity> entityList) {
        int i = 0;
        for (MultipleItemEntity entity : entityList) {
            ChatShowBean bean = (ChatShowBean) entity.getField("item");
            if (bean != null && TextUtils.equals(bean.getId(), id)) {
                bean.setAtSelfClick(true);
                return i;
            }
            i++;
        }
        return -1;
    }

    /**
     * Renumbers shown rows from 1 in adapter order (after deleting the second of four rows, the
     * rest become 1, 2, 3), then redraws all rows. Every entity must carry a ChatShowBean under
     * "item".
     */
    private void updateIndex() {
        List<MultipleItemEntity> datas = chatShowAdapter.getData();
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                ChatShowBean chg = ((ChatShowBean) datas.get(i).getField("item"));
                chg.setIndex(i + 1);
            }
        }
        chatShowAdapter.notifyDataSetChanged();
    }

    /**
     * A repeated id skips only that bean. Later beans in the same batch are still added.
     */
    public void addChatList(List<ChatShowBean> chatBeans) {
        if (chatBeans == null) {
            return;
        }
        try {
            // Numbering continues after the rows currently shown: with 5 shown rows, two new beans
            // get indices 6 and 7.
            int index = 0;
            if (chatShowAdapter.getData() != null) {
                index = chatShowAdapter.getData().size();
            }

            boolean isMe = false;//自己的发言需要滚动到底部
            boolean isScrollToBottom = false;//是否需要滚动到底部
            int shownCount = 0;
            for (ChatShowBean chatBean : chatBeans) {

                // The id is recorded before processing, so a second bean with the same id later in
                // this batch is skipped too.
                if (chatIdMap.containsKey(chatBean.getId())) {
                    continue;
                } else {
                    chatIdMap.put(chatBean.getId(), chatBean.getId());
                }

                index++;
                String json = chatBean.getJsonMsg();
                chatBean.setIndex(index);
                // A bean whose styled text is already set keeps it, so it is not parsed again.
                if (chatBean.getSs() == null) {
                    String content = getChatContent(json);
                    chatBean.updateUserInfo();
                    chatBean.setMessage(content);
                    String text = BarrageUtils.replaceToEmoj(emojMap, chatBean.getMessage());
                    SpannableString spannableString = null;
                    if (chatBean.getType() != 0) {//只处理老师的超链接
                        spannableString = UrlLinkUtil.getLinkString(text, new UrlLinkUtil.OnUrlLinkUtilListener() {
                            @Override
                            public void onUrlClick(String url) {
                                if (onChatShowListener != null) {
                                    onChatShowListener.onUrlClick(url);
                                }
                            }
                        });
                    } else {
                        spannableString = new SpannableString(text);
                    }
                    chatBean.setSs(ImEmojUtil.getEmojString(getContext(), spannableString, 50));
                }

                // Own messages get view type 20002 and all others 20001.
                int type = chatBean.isMe() ? 20002 : 20001;
                final MultipleItemEntity entity = MultipleItemEntity.builder()
                        .setItemType(type)
                        .setField("item", chatBean)
                        .build();

                // Every message goes to allChatList and own or non-zero-type ones also to
                // teaChatList; the adapter gets only those passing the current filter, counted in
                // shownCount.
                allChatList.add(entity);
                if (chatBean.isMe() || chatBean.getType() != 0)
                    teaChatList.add(entity);

                if (isOnlyLookTea) {
                    if (chatBean.isMe() || chatBean.getType() != 0) {
                        chatShowAdapter.addData(entity);
                        shownCount++;
                    }
                } else {
                    chatShowAdapter.addData(entity);
                    shownCount++;
                }

                // Overwritten per bean, so the last non-duplicate bean decides whether scrolling
                // is considered at all; isMe, by contrast, stays true once any own bean appears.
                isScrollToBottom = chatBean.isScrollToBottom();
                if (!isMe) {
                    isMe = chatBean.isMe();
                }

            }


            if (!isScrollToBottom) //不需要滚到底部直接返回
                return;

            // && binds tighter than ||. Own messages always scroll. Others scroll only when
            // auto-scroll is on and the list sits at the bottom. Otherwise the new-message counter
            // grows by the number of rows shown.
            if (isNeedScrollBottom && UIUtils.isSlideToBottom(chatRecyclerView) || isMe) {
                // Cancelling the pending scroll first means a burst of batches yields one scroll
                // 500 ms after the latest.
                mainHandler.removeCallbacks(myRunable);
                mainHandler.postDelayed(myRunable, 500);
            } else {
                chatNewMsgView.addCount(shownCount);
            }

        } catch (Exception e) {
            // An exception stops the batch, but beans added before it stay in the lists and the
            // adapter.
            e.printStackTrace();
        }


    }

    /**
     * Empties the id map and both lists and installs a fresh adapter rather than clearing the old
     * one's data; filter mode, scroll flags and the unseen count are kept.
     */
    public void clear() {

        chatIdMap.clear();
        allChatList.clear();
        teaChatList.clear();

        chatShowAdapter = new ChatListShowAdapter(null);
        chatRecyclerView.setAdapter(chatShowAdapter);

    }

    /**
     * 删除一条聊天
     */
    public void delChatMsgById(final String id) {
        if (chatIdMap.containsKey(id)) {
            chatIdMap.remove(id);
        }
        final int allIndex = delEntityById(id, allChatList);
        final int teaIndex = delEntityById(id, teaChatList);
        // Both indexes are computed now, but isOnlyLookTea is read when the runnable runs to pick
        // one; this relies on adapter order matching that list.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (isOnlyLookTea) {
                        if (teaIndex >= 0) {
                            chatShowAdapter.remove(teaIndex);
                        }
                    } else {
                        if (allIndex >= 0) {
                            chatShowAdapter.remove(allIndex);
                        }
                    }
                    updateIndex();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_chatlist;
    }

    /**
     * Counts shown rows only, so filtered-out messages are not included; returns 0 without an
     * adapter or data.
     */
    public int getSize() {

        if (chatShowAdapter != null && chatShowAdapter.getData() != null) {
            return chatShowAdapter.getData().size();
        }
        return 0;

    }

    @Override
    protected void initData() {
        emojMap =
                BarrageUtils.SaveEmojEng(Constant.EmojJSon1);
    }

    @Override
    protected void initView() {

        // Chatmonitor's batches are routed into addChatList by the listener set at the end of this
        // method.
        chatmonitor = new Chatmonitor(getContext());
        chatRecyclerView = findViewById(R.id.chat_recyclerview);
        chatNewMsgView = findViewById(R.id.chatNewMsgView);
        _manager = new LinearLayoutManager(getContext());
        chatRecyclerView.setLayoutManager(_manager);
        chatShowAdapter = new ChatListShowAdapter(null);
        chatRecyclerView.setAdapter(chatShowAdapter);
        mainlayout = findViewById(R.id.chat_main_layout);

        chatNewMsgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scrollToBottom();
            }
        });

        chatRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Reaching the bottom clears the unseen counter.
                if (UIUtils.isSlideToBottom(chatRecyclerView)) {
                    chatNewMsgView.cleanCount();
                }

                //如果发现是由于设定单个ITEM焦点导致的原因不置为false
                if (isPositionMove && curPositionIndex > -1) {
                    // The first scroll callback after scrollToChatById consumes isPositionMove and
                    // keeps auto-scroll off; any later scroll turns auto-scroll back on.
                    isPositionMove = false;
                } else {
                    isNeedScrollBottom = true;
                }
            }
        });


        chatmonitor.setOnChatMonitorListener(new Chatmonitor.OnChatMonitorListener() {
            @Override
            public void onChatList(List<ChatShowBean> chatBeanList) {
                addChatList(chatBeanList);
            }
        });
    }

    /**
     * Swaps the shown rows for the full list, then scrolls to the bottom 200 ms later; repeated
     * switches keep only the latest pending scroll.
     */
    public void lookAllChat() {
        isOnlyLookTea = false;
        chatShowAdapter.getData().clear();
        chatShowAdapter.addData(allChatList);
        mainHandler.removeCallbacks(filterScrollRunnable);
        mainHandler.postDelayed(filterScrollRunnable, 200);

    }

    /**
     * Same as lookAllChat with teaChatList; addChatList applies the same filter to later messages.
     */
    public void lookTeaChat() {
        isOnlyLookTea = true;
        chatShowAdapter.getData().clear();
        chatShowAdapter.addData(teaChatList);
        mainHandler.removeCallbacks(filterScrollRunnable);
        mainHandler.postDelayed(filterScrollRunnable, 200);
    }

    /**
     * Clears the unseen counter even on an empty list; scrollToPosition jumps without animation.
     */
    public void scrollToBottom() {
        chatNewMsgView.cleanCount();
        if (chatShowAdapter.getData() != null && chatShowAdapter.getData().size() != 0) {
            chatRecyclerView.scrollToPosition(chatShowAdapter.getData().size() - 1);
        }
    }

    //0点击到聊天记录的哪一条
    private int curPositionIndex = -1;

    /**
     * Jumps to a message by id and turns off auto-scroll, so new messages do not pull the list
     * back down. The scroll and highlight target the found index.
     */
    public void scrollToChatById(String pointId) {
        // Reset first, so a failed search leaves the scroll listener treating the next scroll as a
        // normal one.
        int teaIndex = -1;
        curPositionIndex = teaIndex;
        if (isOnlyLookTea) {//判断只看老师
            // Searching the list that matches the filter makes the found index equal the adapter
            // position.
            teaIndex = getChatIndexById(pointId, teaChatList);
        } else {
            teaIndex = getChatIndexById(pointId, allChatList);
        }

        if (teaIndex == -1) {
            return;
        }

        if (chatShowAdapter.getData() != null && chatShowAdapter.getData().size() != 0) {
            chatRecyclerView.scrollToPosition(teaIndex);
            curPositionIndex = teaIndex;
            isNeedScrollBottom = false;
            isPositionMove = true;
            // Rebinds the row whose bean getChatIndexById just marked as clicked.
            chatShowAdapter.notifyItemChanged(teaIndex);
        }
    }

    //只设置背景颜色
    public void setBackGroundColor(int color) {
        // The colour goes on the inner main layout, not on this view itself.
        mainlayout.setBackgroundColor(color);
    }

    //设置背景图片和背景颜色
    public void setBackgroundResId(int resId) {
        mainlayout.setBackgroundResource(resId);
    }


    public void setOnChatShowListener(ChatShowView.OnChatShowListener onChatShowListener) {
        this.onChatShowListener = onChatShowListener;
    }

    /**
     * Listener type ChatListDialog stores for forwarding URL clicks; this view's own setter takes
     * ChatShowView.OnChatShowListener instead.
     */
    public interface OnChatShowListener {
        void onUrlClick(String url);

        void onClick();
    }


    /**
     * Posted by addChatList for the delayed auto-scroll.
     */
    class MyRunable implements Runnable {

        @Override
        public void run() {

            scrollToBottom();
        }
    }

    /**
     * Posted by the filter switches; kept apart from MyRunable so each removeCallbacks cancels
     * only its own pending scroll.
     */
    class MyRunable2 implements Runnable {

        @Override
        public void run() {

            scrollToBottom();
        }
    }


}
