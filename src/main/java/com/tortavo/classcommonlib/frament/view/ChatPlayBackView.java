/*
 * Shows chat messages during playback by delegating to a ChatShowView found in its layout. It adds
 * single messages, adds a batch of history followed by a delayed scroll to the bottom, deletes by
 * id and scrolls to a given message. Clicks and URL taps from ChatShowView are forwarded to an
 * optional OnChatViewListener, which also hears onInited once the view lookup is done. The chat
 * methods use chatShowView, so they depend on initView having run.
 */
package com.tortavo.classcommonlib.frament.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.base.view.BaseLayout;
import com.tortavo.classcommonlib.chatmodule.InputEditView;
import com.tortavo.classcommonlib.chatmodule.bigchatshow.ChatShowView;
import com.tortavo.classcommonlib.chatmodule.chatshow.ChatShowBean;

import java.util.List;

/**
 * 聊天内容
 */

public class ChatPlayBackView extends BaseLayout {

    private boolean isInitHistory = false;
    private ChatShowView chatShowView;


    /**
     * Bound to the main looper so that the delayed scroll runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public ChatPlayBackView(Context context) {
        super(context);
    }

    /**
     * 添加聊天记录
     */
    public void addChat(ChatShowBean msg) {
        chatShowView.addChat(msg);
    }

    private void initEvent() {
    }

    /**
     * Appends the messages in list order without scrolling for each item, then scrolls once, 200
     * ms later, so the scroll comes after the new rows have been added. A null list throws.
     */
    public void addHistoryChat(final List<ChatShowBean> list) {
        for (ChatShowBean msg : list) {
            chatShowView.addChat(msg);
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                chatShowView.scrollToBottom();
            }
        }, 200);

    }


    public void delChat(String chatId) {
        chatShowView.delChatMsgById(chatId);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.layout_chat_playback_view;
    }

    public void init() {
        initChat();
    }

    private void initChat() {
    }

    @Override
    protected void initData() {
        initEvent();
    }

    @Override
    protected void initView() {
        chatShowView = findViewById(R.id.chat_show_view);
        // The listener field is read at each event, so a listener set after initView still
        // receives clicks and URL taps.
        chatShowView.setOnChatShowListener(new ChatShowView.OnChatShowListener() {
            @Override
            public void onClick() {
                if (onChatViewListener != null) {
                    onChatViewListener.onClick();
                }
            }

            @Override
            public void onUrlClick(String url) {
                if (onChatViewListener != null) {
                    onChatViewListener.onUrlClick(url);
                }
            }
        });
        // onInited fires only here, so a listener set after initView misses it.
        if (onChatViewListener != null) {
            onChatViewListener.onInited();
        }
    }

    public void onDestroy() {
    }

    public void regainView() {

    }

    public void setChatEditView(InputEditView inputEditView) {

    }

    public void scrollToChatById(String id) {
        chatShowView.scrollToChatById(id);
    }

    private OnChatViewListener onChatViewListener;

    public void setOnChatViewListener(OnChatViewListener onChatViewListener) {
        this.onChatViewListener = onChatViewListener;
    }

    public interface OnChatViewListener {
        void onClick();

        void onUrlClick(String url);

        void onInited();
    }

    public ChatPlayBackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatPlayBackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
