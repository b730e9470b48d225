/*
 * Builds a white, rounded card for one reward: a 120dp picture, its name, its description and an
 * orange button. The constructor builds everything from the RewardEntity, so the content is fixed
 * for this instance. Tapping the button only calls the ReceiveRewardListener set through
 * setOnReceiveListener. The popup is never dismissed here.
 */
package com.zenlazo.yixiaoerguo.new_pop.reward

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zenlazo.yixiaoerguo.new_beans.RewardEntity
import com.zenlazo.yixiaoerguo.utils.ImageLoader
import com.zenlazo.yixiaoerguo.utils.ViewUtils
import razerdp.basepopup.BasePopupWindow

/**
 * Shows an earned reward (picture, name, description) with a button to take it; the popup stays
 * until the caller closes it after the reward is received.
 */
class ReceiveRewardPop(context: Context, reward: RewardEntity) : BasePopupWindow(context) {

    /**
     * While this is null, tapping the button does nothing.
     */
    private var listener: ReceiveRewardListener? = null

    init {
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            // Padding is in raw pixels.
            setPadding(40, 40, 40, 40)
            ViewUtils.setRoundBackground(this, "#FFFFFF", 12f)
        }
        val picture = ImageView(context)
        // The picture is a fixed 120dp square whatever the image's size.
        column.addView(picture, LinearLayout.LayoutParams(ViewUtils.dp2px(120f), ViewUtils.dp2px(120f)))
        ImageLoader.load(reward.imageUrl, picture)
        column.addView(TextView(context).apply { text = reward.name; textSize = 17f; setTextColor(Color.BLACK) })
        column.addView(TextView(context).apply { text = reward.description; setTextColor(Color.DKGRAY) })
        column.addView(TextView(context).apply {
            text = "领取奖励"
            setTextColor(Color.WHITE)
            setPadding(60, 20, 60, 20)
            ViewUtils.setRoundBackground(this, "#FF7F46", 20f)
            // The listener is read when the button is tapped, so it can be set after the popup is
            // built.
            setOnClickListener { listener?.onReceive() }
        })
        setContentView(column)
    }

    fun setOnReceiveListener(listener: ReceiveRewardListener) {
        this.listener = listener
    }
}
