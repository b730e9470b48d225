/*
 * Callback contract for chat events: public and private messages, the user's own private messages,
 * a list of history messages, ban and unban with an int mode, and messages from silenced users.
 */
package com.zenlazo.yixiaoerguo.new_ui.video.cc.chat;

import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.bokecc.sdk.mobile.live.pojo.PrivateChatInfo;

import java.util.ArrayList;

/**
 * 聊天监听器
 */
public interface ChatListener {

    void onPublicChatMessage(ChatMessage chatMessage);

    void onPrivateChat(PrivateChatInfo privateChatInfo);

    void onPrivateChatSelf(PrivateChatInfo privateChatInfo);

    void onHistoryChatMessage(ArrayList<ChatMessage> arrayList);

    void onBanChat(int mode);

    void onUnBanChat(int mode);

    void onSilenceUserChatMessage(ChatMessage userMessage);

}
