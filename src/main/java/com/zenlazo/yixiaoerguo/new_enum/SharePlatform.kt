/*
 * Six share targets, each with a Chinese title, its own icon and a type from 0 to 5 equal to its
 * position in the declaration, ending with copy link.
 */
package com.zenlazo.yixiaoerguo.new_enum

import com.zenlazo.yixiaoerguo.R
import androidx.annotation.DrawableRes

enum class SharePlatform(val title: String, @DrawableRes val imgResId: Int, val type: Int) {
    WE_CHAT("微信", R.drawable.ic_share_wechat, 0),
    WE_CHAT_CIRCLE("朋友圈", R.drawable.ic_share_moments, 1),
    SINA("微博", R.drawable.ic_share_weibo, 2),
    QQ("QQ", R.drawable.ic_share_qq, 3),
    QQ_ZONE("QQ空间", R.drawable.ic_share_qzone, 4),
    COPY_LINK("复制链接", R.drawable.ic_share_link, 5)
}
