package com.zenlazo.yixiaoerguo.new_ui.video.cc.chat

import android.content.Context
import com.zenlazo.yixiaoerguo.new_ui.video.cc.CCCommonVideoActivity
import kotlin.jvm.internal.Ref

/** The live room's action listener (votes and the like), which its player keeps for the screen, with a flag the screen shares. */
internal class LiveActionListener(
    val activity: CCCommonVideoActivity,
    val stateFlag: Ref.BooleanRef,
    val context: Context
) : PlayerPreparedListener
