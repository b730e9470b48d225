/*
 * init builds six equal-width labels in one row and places the window at the bottom of the screen.
 * The five platforms reach the listener through onShareMediaSelected with their SHARE_MEDIA;
 * copying the link goes through onShareTypeSelected with ThirdShareType.COPY, and the dialog
 * itself shares nothing.
 */
package com.zenlazo.yixiaoerguo.loading

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.umeng.socialize.bean.SHARE_MEDIA
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.new_enum.ThirdShareType

/**
 * The share choices: five platforms and copying the link. A choice closes the dialog and goes to
 * the listener.
 */
class ShareDialog(activity: Activity, private val listener: ShareDialogListener) : Dialog(activity) {

    interface ShareDialogListener {
        fun onShareMediaSelected(media: SHARE_MEDIA?)
        fun onShareTypeSelected(shareType: ThirdShareType)
    }

    init {
        val row = LinearLayout(activity).apply { setPadding(24, 32, 24, 32) }
        // Width 0 with weight 1 gives each of the six labels an equal part of the row, icon above
        // text.
        fun add(label: String, icon: Int, action: () -> Unit) {
            row.addView(TextView(activity).apply {
                text = label
                gravity = Gravity.CENTER
                setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0)
                // dismiss runs before the action, so whatever the listener opens comes after this
                // dialog has started closing.
                setOnClickListener { dismiss(); action() }
            }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        add("微信", R.drawable.ic_share_wechat) { listener.onShareMediaSelected(SHARE_MEDIA.WEIXIN) }
        add("朋友圈", R.drawable.ic_share_moments) { listener.onShareMediaSelected(SHARE_MEDIA.WEIXIN_CIRCLE) }
        add("QQ", R.drawable.ic_share_qq) { listener.onShareMediaSelected(SHARE_MEDIA.QQ) }
        add("QQ空间", R.drawable.ic_share_qzone) { listener.onShareMediaSelected(SHARE_MEDIA.QZONE) }
        add("微博", R.drawable.ic_share_weibo) { listener.onShareMediaSelected(SHARE_MEDIA.SINA) }
        add("复制链接", R.drawable.ic_share_link) { listener.onShareTypeSelected(ThirdShareType.COPY) }
        setContentView(row)
        window?.setGravity(Gravity.BOTTOM)
    }
}
