package com.bokecc.livemodule.replay;

import com.bokecc.sdk.mobile.live.replay.pojo.ReplayChatMsg;

import java.util.TreeSet;

/** Receives the whole chat of a CC replay, in time order, once the replay has loaded it. */
public interface DWReplayChatListener {
    void onChatMessage(TreeSet<ReplayChatMsg> chatMessages);
}
