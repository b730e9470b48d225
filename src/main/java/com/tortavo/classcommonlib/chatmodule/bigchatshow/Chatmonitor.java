/*
 * Batches chat beans and hands them to a listener after a 1000ms delay on the main looper. addChat
 * caches a bean and, when it is the first in an empty cache, schedules ChatRunable. The runnable
 * delivers a snapshot, removes it from the cache and reschedules while beans remain.
 */
package com.tortavo.classcommonlib.chatmodule.bigchatshow;

import android.content.Context;
import android.os.Handler;

import com.tortavo.classcommonlib.chatmodule.chatshow.ChatShowBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Chatmonitor {

    private Context context;
    private Handler handler = null;
    /**
     * Ordinary messages are kept only while the cache holds at most maxChat entries, so up to 11
     * can be cached; time is the delay in milliseconds.
     */
    private int maxChat = 10;
    private int time = 1000;
    private ChatRunable chatRunable;
    private List<ChatShowBean> cacheChatList =new CopyOnWriteArrayList<>();

    public Chatmonitor(Context context) {
        this.context = context;
        handler = new Handler(context.getMainLooper());
        chatRunable = new ChatRunable();
    }

    /** Whether the message is cached regardless of maxChat */
    private boolean isForceAdd(ChatShowBean chatShowBean){
        if(chatShowBean !=null){
            if(chatShowBean.getType() ==1 || chatShowBean.getType() ==2 || chatShowBean.isMe() || !chatShowBean.isScrollToBottom()){
                return true;
            }else{
                return false;
            }
        }
        return false;
    }
    public void addChat(ChatShowBean chatShowBean) {
        if(isForceAdd(chatShowBean)){
            this.cacheChatList.add(chatShowBean);
        }else{
            // For example, with 10 cached an ordinary bean is added (size 11); with 11 cached it
            // is dropped.
            if(cacheChatList.size() <=maxChat){
                this.cacheChatList.add(chatShowBean);
            }
        }
        // Only the step from empty to one entry schedules a delivery; later beans join the batch
        // already waiting.
        if(this.cacheChatList.size() ==1){
            handler.postDelayed(chatRunable,time);
        }
    }

    public class ChatRunable implements Runnable{

        @Override
        public void run() {
            List<ChatShowBean> batch = new ArrayList<>(cacheChatList);
            if(onChatMonitorListener !=null){
                // The listener gets a copy of the batch; only those messages are removed afterwards.
                onChatMonitorListener.onChatList(batch);
            }
            // Beans added while the listener ran stay cached and are delivered one interval later.
            cacheChatList.removeAll(batch);
            if(!cacheChatList.isEmpty()){
                handler.removeCallbacks(chatRunable);
                handler.postDelayed(chatRunable,time);
            }
        }
    }

    public interface OnChatMonitorListener{
        void onChatList(List<ChatShowBean> chatList);
    }

    public void setOnChatMonitorListener(OnChatMonitorListener onChatMonitorListener){
        this.onChatMonitorListener =onChatMonitorListener;
    }

    private OnChatMonitorListener onChatMonitorListener;
}
