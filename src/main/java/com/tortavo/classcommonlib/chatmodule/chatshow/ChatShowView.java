/*
 * Custom layout hosting a RecyclerView of chat rows driven by ChatShowAdapter. addChat prepares
 * each ChatShowBean's display text on the main thread using the emoji map built in initData, wraps
 * the bean as a left or right item and appends it. addSysChat appends system rows. Both cap the
 * list at 5000 rows and, when the view is already at the bottom, schedule a single delayed smooth
 * scroll through the shared MyRunable.
 */
package com.tortavo.classcommonlib.chatmodule.chatshow;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.barragemodule.Constant;
import com.tortavo.classcommonlib.barragemodule.utils.BarrageUtils;
import com.tortavo.classcommonlib.barragemodule.utils.ImEmojUtil;
import com.tortavo.classcommonlib.recycler.MultipleItemEntity;
import com.tortavo.classcommonlib.ui.UIUtils;
import com.tortavo.classcommonlib.view.base.BaseRelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;

public class ChatShowView extends BaseRelativeLayout {
    private RecyclerView chatRecyclerView;
    private ChatShowAdapter chatShowAdapter;
    /**
     * Main-thread handler: addChat posts through it, so callers on any thread can add messages,
     * and it also runs the delayed auto-scroll.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single reusable scroll task, so removeCallbacks can cancel a pending scroll before
     * rescheduling.
     */
    private MyRunable myRunable = new MyRunable();
    /**
     * Emoji lookup table filled in initData and read on every addChat.
     */
    private HashMap emojMap;
    private RelativeLayout mainlayout;
    public ChatShowView(Context context) {
        super(context);
    }

    public ChatShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns content.txt from a JSON payload; invalid JSON or a missing content object yields ""
     * instead of throwing, while a missing txt key returns null.
     */
    public static String getChatContent(String msgStr ) {
        String content = "";
        try {
            JSONObject msg = JSON.parseObject(msgStr);
            JSONObject ct = msg.getJSONObject("content");
            content = ct.getString("txt");
        } catch (Exception e) {
            e.printStackTrace();
            content = "";
        }
        return content;
    }
    public void addChat(final ChatShowBean chatShowBean) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Only beans without a spannable have their message extracted from the payload.
                // Either way, the spannable is then rebuilt from the stored message through
                // replaceToEmoj and getEmojString with size 50.
                if (chatShowBean.getSs() == null) {
                    String message = null;
                    message = ChatShowView.getChatContent(chatShowBean.getJsonMsg());
                    chatShowBean.setMessage(message);
                    message = BarrageUtils.replaceToEmoj(emojMap, chatShowBean.getMessage());
                    SpannableString ss = ImEmojUtil.getEmojString(getContext(), message, 50); //50是Emoji的大小，现在写死了
                    chatShowBean.setSs(ss);
                }
                String message = BarrageUtils.replaceToEmoj(emojMap, chatShowBean.getMessage());
                SpannableString ss = ImEmojUtil.getEmojString(getContext(), message, 50); //50是Emoji的大小，现在写死了

                chatShowBean.setSs(ss);



                // 20002 puts own messages on the right and 20001 puts others on the left, the same
                // values as ChatShowAdapter.TYPE_RIGHT and TYPE_LEFT.
                int isRight=20002;
                if(chatShowBean.isMe()){
                    isRight=20002;
                }
                else{
                    isRight=20001;
                }
                MultipleItemEntity entity =MultipleItemEntity.builder()
                        .setItemType(isRight)
                        .setField("item",chatShowBean)
                        .build();
                chatShowAdapter.addData(entity);
                //限制statelist的条数
                if (chatShowAdapter.getData() != null) {
                    // Once the list exceeds 5000 rows, the oldest 1000 are dropped and the adapter
                    // is told that positions 0 to 999 were removed; for example 5001 rows become
                    // 4001.
                    if (chatShowAdapter.getData().size() > 5000) {
                        List listDel = chatShowAdapter.getData().subList(0, 1000);
                        chatShowAdapter.getData().removeAll(listDel);
                        chatShowAdapter.notifyItemRangeRemoved(0, 1000);
                    }
                }
                // Auto-scrolls only when the view is already at the bottom or the message is the
                // user's own. Cancelling first means a burst of messages within 500 ms produces
                // one scroll to the newest row.
                if (UIUtils.isSlideToBottom(  chatRecyclerView) || chatShowBean.isMe()) {
                    mainHandler.removeCallbacks(myRunable);
                    mainHandler.postDelayed(myRunable, 500);
                }

            }
        });

    }
    /**
     * Runs on the calling thread rather than through mainHandler, and wraps the text in a
     * ChatSysBean with item type 20003, matching TYPE_SYSTEM. Unlike addChat, own messages do not
     * force a scroll here.
     */
    public void addSysChat(String text,int type,String userId){
        ChatSysBean chatSysBean=new ChatSysBean(text,type,userId);

        int isSystem=20003;
        MultipleItemEntity entity =MultipleItemEntity.builder()
                .setItemType(isSystem)
                .setField("item",chatSysBean)
                .build();
        chatShowAdapter.addData(entity);


        //限制statelist的条数
        if (chatShowAdapter.getData() != null) {
            if (chatShowAdapter.getData().size() > 5000) {
                List listDel = chatShowAdapter.getData().subList(0, 1000);
                chatShowAdapter.getData().removeAll(listDel);
                chatShowAdapter.notifyItemRangeRemoved(0, 1000);
            }
        }
        if (UIUtils.isSlideToBottom(chatRecyclerView) ) {
            mainHandler.removeCallbacks(myRunable);
            mainHandler.postDelayed(myRunable, 500);
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.view_chatsend;
    }

    @Override
    protected void initData() {
        emojMap= BarrageUtils.SaveEmojEng(Constant.EmojJSon1);

    }

    @Override
    protected void initView() {
        chatRecyclerView=(RecyclerView) findViewById(R.id.chat_recyclerview);

        LinearLayoutManager manager=new LinearLayoutManager(getContext());
        chatRecyclerView.setLayoutManager(manager);
        // The adapter starts with no data list, which is why scrollToBottom and the trim checks
        // test getData for null.
        chatShowAdapter=new ChatShowAdapter(null);
        chatRecyclerView.setAdapter((RecyclerView.Adapter)chatShowAdapter);
        mainlayout=findViewById(R.id.chat_main_layout);

    }

    /**
     * Jumps to the last row without animation; does nothing when the data is null or empty.
     */
    public void scrollToBottom(){
        if(chatShowAdapter.getData()==null){
            return;
        }
        if(chatShowAdapter.getData().size()==0){
            return;
        }
        chatRecyclerView.scrollToPosition(chatShowAdapter.getData().size()-1);
    }

    public void setBackGroundColor(int color){
        mainlayout.setBackgroundColor(color);
    }
    public void setBackgroundResId(int bgres){
        mainlayout.setBackgroundResource(bgres);
    }

    class MyRunable implements Runnable{
        @Override
        public void run() {
            // Smooth-scrolls to the last row as it stands when the delayed task runs, so rows
            // added during the delay are included.
            chatRecyclerView.smoothScrollToPosition(chatShowAdapter.getData().size() -1);
        }
    }
}
