/*
 * Subclasses the imported SDK's DWLiveLocalReplayListener with empty overrides, so a local replay
 * can be given a listener while initialization, errors, chat, Q&A, broadcasts, room info and page
 * events go unhandled.
 */
package com.zenlazo.yixiaoerguo.new_ui.video.replay.listener

import com.bokecc.sdk.mobile.live.Exception.DWLiveException
import com.bokecc.sdk.mobile.live.pojo.RoomInfo
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo
import com.bokecc.sdk.mobile.live.replay.DWLiveLocalReplayListener
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayBroadCastMsg
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayChatMsg
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayPageInfo
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayQAMsg

import java.util.ArrayList
import java.util.TreeSet

/** Local replay listener that ignores every event. */
class ReplayEventListener :DWLiveLocalReplayListener(){
    override fun onInitFinished() {

    }

    /**
     * Exceptions stop here, so a failed local replay produces no log or further callback from this
     * listener.
     */
    override fun onException(e: DWLiveException?) {

    }

    /**
     * The collection parameters are nullable and never read, so null input needs no check.
     */
    override fun onChatMessage(list: TreeSet<ReplayChatMsg>?) {

    }

    override fun onQuestionAnswer(treeSet: TreeSet<ReplayQAMsg>?) {
    }

    override fun onBroadCastMessage(arrayList: ArrayList<ReplayBroadCastMsg>?) {

    }

    override fun onInfo(templateInfo: TemplateInfo?, roomInfo: RoomInfo?) {

    }

    override fun onPageChange(s: String?, s1: String?, i: Int, i1: Int) {

    }

    override fun onPageInfoList(arrayList: ArrayList<ReplayPageInfo>?) {

    }


}
