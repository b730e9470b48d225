/*
 * Ways to join a contact or group, each with a type number, a Chinese title, button text and an
 * icon. Only QQGROUP uses the QQ icon; the other four use the WeChat one.
 */
package com.zenlazo.yixiaoerguo.new_enum

import com.zenlazo.yixiaoerguo.R
import androidx.annotation.DrawableRes

enum class AddGroupType(val type: Int, val title: String, val btnText: String, @DrawableRes val imgId: Int) {
    WX(1, "微信", "添加微信", R.drawable.ic_group_wechat),
    WXGROUP(2, "微信群", "加入微信群", R.drawable.ic_group_wechat),
    WXFIRM(3, "企业微信", "添加企业微信", R.drawable.ic_group_wechat),
    QQGROUP(4, "QQ群", "加入QQ群", R.drawable.ic_group_qq),
    OFFICIALACCOUNTS(5, "公众号", "关注公众号", R.drawable.ic_group_wechat)
}
