// Stand-in for the CC live-class SDK's room listener, written from the app's calls: what a live room
// tells the screen that logged in to it, on the main thread.
package com.bokecc.sdk.mobile.live;

import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.bokecc.sdk.mobile.live.pojo.LiveLineInfo;
import com.bokecc.sdk.mobile.live.pojo.PrivateChatInfo;

import java.util.ArrayList;
import java.util.List;

public interface DWLiveListener {
    /** The room's public chat so far, on a login. */
    void onHistoryChatMessage(ArrayList<ChatMessage> history);

    void onPublicChatMessage(ChatMessage message);

    /** The teacher's announcement (on a login too, where the room has one). */
    void onAnnouncement(String announcement);

    /** The room's lines and the index of the one that plays. */
    void onLineListChanged(List<LiveLineInfo> lines, int currentLine);

    void onStreamEnd(boolean isNormal);

    /** The teacher bans the room's chat (on a login too, where it is banned). */
    void onBanChat(int mode);

    void onUnBanChat(int mode);

    /** The viewer's own line while the teacher has silenced the viewer: only the viewer sees it. */
    void onSilenceUserChatMessage(ChatMessage message);

    /** A private line the teacher sends the viewer. */
    void onPrivateChat(PrivateChatInfo info);
}
