package com.zenlazo.yixiaoerguo.new_ui.video.cc.chat

import com.zenlazo.yixiaoerguo.new_ui.video.cc.view.room.CCLiveVideoLayout

/** The live room's co-host (lian mai) listener, which its player keeps for the room's layout. */
internal class LianMaiListenerImpl(val layout: CCLiveVideoLayout) : PlayerBufferingListener
