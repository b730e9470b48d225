/*
 * Fragment that shows chat playback through a ChatPlayBackView and forwards its clicks and URL
 * clicks to an optional OnChatFragmentListener. The chat-related methods pass straight through to
 * that view, so they need initView to have run first. An input edit view may be supplied either
 * before or after the view exists; both paths attach it.
 */
package com.tortavo.classcommonlib.frament;

import android.os.Bundle;

import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.chatmodule.InputEditView;
import com.tortavo.classcommonlib.chatmodule.chatshow.ChatShowBean;
import com.tortavo.classcommonlib.frament.view.ChatPlayBackView;

import java.util.List;

public class ChatPlayBackFragmant extends BaseFragment {
    private ChatPlayBackView chatView;

    /**
     * The arguments bundle is attached empty.
     */
    public static ChatPlayBackFragmant create() {
        ChatPlayBackFragmant fragment = new ChatPlayBackFragmant();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }
    private OnChatFragmentListener onChatFragmentListener;

    /**
     * Bridges the view's callbacks to the fragment listener. The listener is checked at click
     * time, so setting it after the view is built still works. onInited is ignored.
     */
    private void initEvent() {
        if (chatView != null) {
            chatView.setOnChatViewListener(new ChatPlayBackView.OnChatViewListener() {
                @Override
                public void onClick() {
                    if (onChatFragmentListener != null) {
                        onChatFragmentListener.onChatFragmentClick();
                    }
                }

                @Override
                public void onInited() {

                }

                @Override
                public void onUrlClick(String url) {
                    if (onChatFragmentListener != null) {
                        onChatFragmentListener.onUrlClick(url);
                    }
                }
            });
        }
    }

    /**
     * Like the other pass-through methods, this dereferences chatView without a check, so calling
     * it before initView throws NullPointerException.
     */
    public void addChat(ChatShowBean chat) {
        chatView.addChat(chat);
    }

    public void addHistoryChat(List<ChatShowBean> chat) {
        chatView.addHistoryChat(chat);
    }

    public void delChat(String msgId) {
        chatView.delChat(msgId);
    }

    /**
     * Unlike the pass-through methods, this is safe to call before the view exists.
     */
    public void destory() {
        if (chatView != null) {
            chatView.onDestroy();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragmant_chat_playback_view;
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // chatView.init() runs here, after initView has already fired onChatInited.
        if (chatView != null) {
            chatView.init();
        }
    }

    @Override
    protected void initView() {
        chatView = mRootView.findViewById(R.id.chat_view);
        // Covers the case where setChatEdit was called before the view was created.
        if (chatEditView != null) {
            chatView.setChatEditView(chatEditView);
        }
        initEvent();
        // Notifies the listener as soon as views are bound, before initData calls chatView.init().
        if (onChatFragmentListener != null) {
            onChatFragmentListener.onChatInited();
        }

    }

    public void regainView() {
        chatView.regainView();
    }

    public void scrollToChatById(String msgId) {
        chatView.scrollToChatById(msgId);
    }
    /**
     * Kept so that an edit view supplied before view creation can be attached in initView.
     */
    private InputEditView chatEditView;
    public void setChatEdit(InputEditView chatEditView) {
        this.chatEditView = chatEditView;
        // If the view already exists, the edit view is attached at once; otherwise initView
        // attaches it later.
        if (chatView != null) {
            chatView.setChatEditView(chatEditView);
        }
    }

    public void setOnChatFragmentListener(OnChatFragmentListener onChatFragmentListener) {
        this.onChatFragmentListener = onChatFragmentListener;
    }

    /**
     * In the shown code, the fragment calls only onChatInited, onUrlClick and onChatFragmentClick.
     */
    public interface OnChatFragmentListener {
        void onChatInited();
        void onUrlClick(String url);
        void onChatFragmentClick();

        void onEditClick();

        void onEmojClick();

    }


}
