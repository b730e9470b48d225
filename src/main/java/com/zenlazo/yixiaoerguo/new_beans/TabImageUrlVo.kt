/*
 * Normal and selected tab image URLs as strings, plus two fallback values typed Int?, which stay
 * null until set.
 */
package com.zenlazo.yixiaoerguo.new_beans

import java.io.Serializable

class TabImageUrlVo : Serializable {
    var normalImageUrl: String? = null
    var selectedImageUrl: String? = null
    var defaultNormalImageUrl: Int? = null
    var defaultSelectImageUrl: Int? = null
}
