/*
 * Class group kinds, each with a type string equal to its name and an icon. NONE's icon id is 0,
 * which is not a valid drawable id, so it must not be loaded.
 */
package com.zenlazo.yixiaoerguo.new_enum

import com.zenlazo.yixiaoerguo.R
import androidx.annotation.DrawableRes

enum class CourseClassGroup(val type: String, @DrawableRes val imgResId: Int) {
    NONE("NONE", 0),
    QQ("QQ", R.drawable.ic_group_qq),
    WECHAT("WECHAT", R.drawable.ic_group_wechat),
    WECHAT_PERSON("WECHAT_PERSON", R.drawable.ic_group_wechat)
}
