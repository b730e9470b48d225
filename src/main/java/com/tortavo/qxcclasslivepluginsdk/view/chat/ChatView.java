/*
 * A chat panel that joins a ChatShowView message list to an InputGroupView input bar and passes
 * events from both to one OnChatViewListener. Messages arrive through addChat, addHistoryChat and
 * delChat, which go straight to the list. The input bar's look-at toggle switches the list between
 * lookAllChat and lookTeaChat. Enable and open chat states go to the input bar.
 */
package com.tortavo.qxcclasslivepluginsdk.view.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import com.tortavo.classcommonlib.base.view.BaseLayout;
import com.tortavo.classcommonlib.chatmodule.InputEditView;
import com.tortavo.classcommonlib.chatmodule.bigchatshow.ChatShowView;
import com.tortavo.classcommonlib.chatmodule.chatshow.ChatShowBean;
import com.tortavo.qxcclasslivepluginsdk.R;

import java.util.List;

public class ChatView extends BaseLayout {

    private boolean isInitHistory = false;
    private ChatShowView chatShowView;
    private InputGroupView inputGroupView;
    private boolean isTea;
    private String token;
    private String name;
    /**
     * This handler is bound to the main looper, so the delayed scroll runs on the UI thread
     * whatever thread calls addHistoryChat.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    public ChatView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_chat_view;
    }

    @Override
    protected void initView() {
        chatShowView = findViewById(R.id.chat_show_view);
        chatShowView.setOnChatShowListener(new ChatShowView.OnChatShowListener() {
            @Override
            public void onClick() {
                if(onChatViewListener != null){
                    onChatViewListener.onClick();
                }
            }

            @Override
            public void onUrlClick(String url) {
                if(onChatViewListener != null){
                    onChatViewListener.onUrlClick(url);
                }
            }
        });
        inputGroupView = bindViewId(R.id.input_groupview);
        // onInited fires only if a listener is already set when initView runs. A listener set
        // after construction misses this callback.
        if(onChatViewListener != null){
            onChatViewListener.onInited();
        }
    }

    /**
     * Depends on inputGroupView having been bound in initView before initData calls this.
     */
    private void initEvent(){

        inputGroupView.setOnInputGroupViewListener(new InputGroupView.OnInputGroupViewListener() {
            @Override
            public void onEditViewClick() {
                if(onChatViewListener != null){
                    onChatViewListener.onEditClick();
                }
            }

            @Override
            public void onEmojClick() {
                if(onChatViewListener != null){
                    onChatViewListener.onEmojClick();
                }
            }

            @Override
            public void onLookAtClick(boolean lookAll) {
                // true shows all messages through lookAllChat, and false calls lookTeaChat.
                if(lookAll){
                    chatShowView.lookAllChat();
                }else {
                    chatShowView.lookTeaChat();
                }
            }
        });
    }

    @Override
    protected void initData() {
        initEvent();
    }

    /**
     * Stores the token, name and role flag on this view.
     */
    public void init(String token, String name,boolean isTea){
        this.isTea = isTea;
        this.token = token;
        this.name = name;
        initChat();
    }

    private void initChat(){
    }

    public void addChat(ChatShowBean chatShowBean){
        chatShowView.addChat(chatShowBean);
    }

    /**
     * Adds messages in list order, then schedules scrollToBottom 200 ms later. The scroll is
     * scheduled even when the list is empty.
     */
    public void addHistoryChat(List<ChatShowBean> chatShowBeans){
        for(ChatShowBean chatShowBean:chatShowBeans){
            chatShowView.addChat(chatShowBean);
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                chatShowView.scrollToBottom();
            }
        },200);
    }

    /**
     * Removal goes by message id in ChatShowView.
     */
    public void delChat(String id){
        chatShowView.delChatMsgById(id);
    }

    public void onDestroy(){
    }

    /**
     * These two only forward to the input bar. The message list is unaffected.
     */
    public void updateEnableChat(boolean enableChat){
        inputGroupView.updateEnableChat(enableChat);
    }

    public void updateOpenChat(boolean openChat){
        inputGroupView.updateOpenChat(openChat);
    }



    public void setChatEditView(InputEditView chatEditView) {
    }

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void regainView(){
    }



    /**
     * 滚到对应聊天的位置
     * @param chatId
     */
    public void scrollToChatById(String chatId){
        chatShowView.scrollToChatById(chatId);
    }


    private OnChatViewListener onChatViewListener;

    public void setOnChatViewListener(OnChatViewListener onChatViewListener) {
        this.onChatViewListener = onChatViewListener;
    }

    /**
     * Every call site in this view checks this listener for null before calling, so leaving it
     * unset is allowed.
     */
    public interface OnChatViewListener{
        void onInited();
        void onClick();
        void onUrlClick(String url);
        void onEditClick();
        void onEmojClick();
    }
}
