/*
 * Hosts the room's chat list, a ChatView, and a top tip banner, a PublishShowView, and forwards
 * their clicks to one OnChatFragmentListener. create stores the room id, token and teacher flag as
 * arguments; initData reads them back and initializes the chat view. initView finds both views,
 * pushes in the edit view, the disabled or closed state and any buffered history, wires the click
 * listeners, and then calls onChatInited. Most public methods do nothing until initView has set
 * the views, so hosts should wait for onChatInited before using them.
 */
package com.tortavo.qxcclasslivepluginsdk.fragment;

import android.os.Bundle;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tortavo.classcommonlib.chatmodule.InputEditView;
import com.tortavo.classcommonlib.chatmodule.chatshow.ChatShowBean;
import com.tortavo.classcommonlib.frament.BaseFragment;
import com.tortavo.classcommonlib.toptip.TopTipView;
import com.tortavo.classcommonlib.ui.publisher.PublishShowView;
import com.tortavo.qxcclasslivepluginsdk.R;
import com.tortavo.qxcclasslivepluginsdk.view.chat.ChatView;

import java.util.List;

/**
 * chatfragment
 */


public class ChatFragmant extends BaseFragment {

    /**
     * Chat list and top tip banner. Calls that arrive before initView are ignored, except
     * setChatEdit, addHistoryChat, setChatEnable and setChatOpen, which are kept.
     */
    private ChatView chatView;
    /**
     * Kept so initView can attach it when setChatEdit was called first.
     */
    private InputEditView chatEditView;
    /**
     * History handed in before the view existed. It is cleared after replay so the same list is
     * not added twice.
     */
    private List<ChatShowBean> historyChat;
    private PublishShowView topTipView;
    /**
     * Both flags start true. initView pushes a flag only when it is false, leaving the view's own
     * starting state for true.
     */
    private boolean isChatOpen = true;
    private boolean isChatEnable = true;

    private OnChatFragmentListener onChatFragmentListener;



    /**
     * The room id is stored under the key "name" and the teacher flag under "isTea"; initData
     * reads them back with the same keys.
     */
    public static ChatFragmant create( String roomId, String cClassToken,boolean isTea) {
        ChatFragmant fragment = new ChatFragmant();
        Bundle args = new Bundle();
        args.putString("name", roomId);
        args.putString("token", cClassToken);
        args.putBoolean("isTea", isTea);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragmant_chat_view;
    }

    @Override
    protected void initData() {
        Bundle arguments =getArguments();
        String name = arguments.getString("name");
        String token = arguments.getString("token");
        // The "isTea" flag is read into isPaas and passed as the third argument to ChatView.init.
        boolean isPaas = arguments.getBoolean("isTea");
        // init runs only if initView has already set chatView; otherwise these arguments go
        // unused.
        if(chatView!=null){
            chatView.init(token,name,isPaas);
        }
    }

    @Override
    protected void initView() {
        chatView = (ChatView) mRootView.findViewById(R.id.chat_view);
        topTipView = (PublishShowView) mRootView.findViewById(R.id.publishShowView);
        if(chatEditView!=null){
            chatView.setChatEditView(chatEditView);
        }
        if(!isChatEnable){
            chatView.updateEnableChat(false);
        }
        if(!isChatOpen){
            chatView.updateOpenChat(false);
        }
        // Locks the same monitor as the synchronized addHistoryChat, so checking and clearing
        // historyChat cannot interleave with a call that is buffering a list.
        synchronized (this) {
            if(historyChat!=null){
                chatView.addHistoryChat(historyChat);
                historyChat = null;
            }
        }
        // Listeners are wired before onChatInited, so anything the host does in that callback
        // already gets click events.
        initEvent();
        if(onChatFragmentListener!=null){
            onChatFragmentListener.onChatInited();
        }

    }


    private void initEvent(){
        if(chatView!=null){
            chatView.setOnChatViewListener(new ChatView.OnChatViewListener() {
                @Override
                public void onUrlClick(String url) {
                    if(onChatFragmentListener!=null){
                        onChatFragmentListener.tipUrlClick(url);
                    }
                }

                @Override
                public void onClick() {
                    if(onChatFragmentListener!=null){
                        onChatFragmentListener.onChatFragmentClick();
                    }
                }

                @Override
                public void onInited() {

                }

                @Override
                public void onEmojClick() {
                    if(onChatFragmentListener!=null){
                        onChatFragmentListener.onEmojClick();
                    }
                }

                @Override
                public void onEditClick() {
                    if(onChatFragmentListener!=null){
                        onChatFragmentListener.onEditClick();
                    }
                }
            });
        }
        // Banner URL clicks share tipUrlClick with chat URL clicks, so the host cannot tell which
        // view they came from.
        topTipView.setOnTopTipViewListener(new TopTipView.OnTopTipViewListener() {
            @Override
            public void closeClick() {
                if(onChatFragmentListener!=null){
                    onChatFragmentListener.topViewClose();
                }
            }

            @Override
            public void onUrlClick(String url) {
                if(onChatFragmentListener!=null){
                    onChatFragmentListener.tipUrlClick(url);
                }
            }
        });
    }

    /***
     * 代码设置数据
     * @param bean
     */
    public void addChat(ChatShowBean bean){
        if(chatView!=null){
            chatView.addChat(bean);
        }
    }

    /***
     * 添加历史消息
     * @param chatHistoryList
     */
    public synchronized void addHistoryChat(List<ChatShowBean> chatHistoryList){
        if(chatView!=null){
            chatView.addHistoryChat(chatHistoryList);
        }else {
            // Replaces any list buffered earlier. Only the last list passed before initView is
            // replayed.
            historyChat = chatHistoryList;
        }
    }

    public void delChat(String fromId){
        if(chatView!=null){
            chatView.delChat(fromId);
        }
    }

    public  void destory(){
        if(chatView!=null){
            chatView.onDestroy();
        }
    }

    public void hidenTipView(){
        if(topTipView !=null){
            // INVISIBLE keeps the banner's layout space. The VdsAgent call reports the same
            // visibility change to its hook.
            topTipView.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(topTipView, View.INVISIBLE);
        }
    }

    public boolean isTopTipShow(){
        if(topTipView==null){
            return false;
        }
        return  topTipView.getVisibility()==View.VISIBLE;
    }

    public void regainView(){
        if(chatView!=null){
            chatView.regainView();
        }
    }

    public void scrollToChatById(String id){
        if(chatView!=null){
            chatView.scrollToChatById(id);
        }
    }

    public void setChatEdit( InputEditView editView){
        this.chatEditView = editView;
        if(chatView!=null){
            chatView.setChatEditView(chatEditView);
        }
    }

    public void setChatEnable(boolean isEnable){
        // Returns early when the value is unchanged, so repeated calls never touch the view.
        if(isChatEnable == isEnable){
            return;
        }
        this.isChatEnable =isEnable;
        if(chatView!=null){
            chatView.updateEnableChat(isEnable);
        }
    }

    public void setChatOpen(boolean isOpen){
        if(isChatOpen ==isOpen){
            return;
        }
        isChatOpen = isOpen;
        if(chatView!=null){
            chatView.updateOpenChat(isOpen);
        }
    }

    public void setOnChatFragmentListener(OnChatFragmentListener onChatFragmentListener) {
        this.onChatFragmentListener = onChatFragmentListener;
    }

    /**
     * Loads the banner with the end time and JSON, then makes it visible. It does nothing before
     * initView.
     */
    public void showTipMsg(long endTime,String json){
        if(topTipView != null ){
            topTipView.setJsonData(endTime,json);
            showTipView();
        }
    }

    public void showTipView(){
        if(topTipView !=null){
            topTipView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(topTipView, View.VISIBLE);
        }
    }

    public interface OnChatFragmentListener{
        void tipUrlClick(String url);
        void topViewClose();
        void onEmojClick();
        void onEditClick();
        void onChatFragmentClick();
        void onChatInited();
    }
}
