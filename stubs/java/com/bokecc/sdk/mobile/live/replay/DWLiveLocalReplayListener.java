// Stand-in for the CC live-class SDK's listener for a downloaded (local) replay, written from the
// app's calls: the events of a replay that the app overrides.
package com.bokecc.sdk.mobile.live.replay;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayBroadCastMsg;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayChatMsg;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayPageInfo;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayQAMsg;

import java.util.ArrayList;
import java.util.TreeSet;

public abstract class DWLiveLocalReplayListener {
    public abstract void onInitFinished();

    public abstract void onException(DWLiveException e);

    public abstract void onChatMessage(TreeSet<ReplayChatMsg> chatMsgs);

    public abstract void onQuestionAnswer(TreeSet<ReplayQAMsg> qaMsgs);

    public abstract void onBroadCastMessage(ArrayList<ReplayBroadCastMsg> broadCastMsgs);

    public abstract void onInfo(TemplateInfo templateInfo, RoomInfo roomInfo);

    public abstract void onPageChange(String docId, String docName, int pageIndex, int docTotalPage);

    public abstract void onPageInfoList(ArrayList<ReplayPageInfo> infoList);
}
