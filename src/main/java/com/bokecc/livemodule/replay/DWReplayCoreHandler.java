package com.bokecc.livemodule.replay;

import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplayListener;
import com.bokecc.sdk.mobile.live.replay.DWReplayPlayer;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayChatMsg;

import java.util.TreeSet;

/**
 * What the CC replay screen knows of the replay it logged into: its template, handed to the
 * screen's listener once known (at once when it already is); the player it plays in; and its chat,
 * handed to the chat listener.
 */
public class DWReplayCoreHandler {
    private static final DWReplayCoreHandler INSTANCE = new DWReplayCoreHandler();
    private TemplateInfo templateInfo;
    private DwReplayTemplateListener dwReplayTemplateListener;
    private DWReplayPlayer player;
    private DWReplayChatListener replayChatListener;
    private final DWLiveReplayListener replayListener = new DWLiveReplayListener() {
        @Override
        public void onChatMessage(TreeSet<ReplayChatMsg> chatMsgs) {
            if (replayChatListener != null) {
                replayChatListener.onChatMessage(chatMsgs);
            }
        }
    };

    public static DWReplayCoreHandler getInstance() {
        return INSTANCE;
    }

    public void setTemplateInfo(TemplateInfo templateInfo) {
        this.templateInfo = templateInfo;
        if (dwReplayTemplateListener != null) {
            dwReplayTemplateListener.gotTemplateInfo();
        }
    }

    public void setDwReplayTemplateListener(DwReplayTemplateListener listener) {
        this.dwReplayTemplateListener = listener;
        if (templateInfo != null && listener != null) {
            listener.gotTemplateInfo();
        }
    }

    public boolean hasPdfView() {
        return templateInfo != null && "1".equals(templateInfo.getPdfView());
    }

    public boolean hasChatView() {
        return templateInfo != null && "1".equals(templateInfo.getChatView());
    }

    public void setPlayer(DWReplayPlayer player) {
        this.player = player;
    }

    public DWReplayPlayer getPlayer() {
        return player;
    }

    public void setReplayChatListener(DWReplayChatListener listener) {
        this.replayChatListener = listener;
    }

    /** The replay's listener: hands its chat to the chat listener set. */
    public DWLiveReplayListener getReplayListener() {
        return replayListener;
    }
}
