// Stand-in for the CC live-class SDK's listener of a replay, written from the app's calls: the events
// of a replay that the app overrides.
package com.bokecc.sdk.mobile.live.replay;

import com.bokecc.sdk.mobile.live.replay.pojo.ReplayChatMsg;

import java.util.TreeSet;

public abstract class DWLiveReplayListener {
    /** The replay's whole chat, in time order, once the replay has loaded it. */
    public abstract void onChatMessage(TreeSet<ReplayChatMsg> chatMsgs);
}
