package com.bokecc.livemodule.replay.chat.adapter;

import android.content.Context;

import com.bokecc.livemodule.live.chat.adapter.LivePublicChatAdapter;

/** The chat of a CC replay, shown as the live room's public chat is. */
public class ReplayChatAdapter extends LivePublicChatAdapter {

    public ReplayChatAdapter(Context context) {
        super(context);
    }
}
