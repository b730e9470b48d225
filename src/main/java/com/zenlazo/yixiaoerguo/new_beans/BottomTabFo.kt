/*
 * A tab's name plus the image URLs for its normal and selected looks.
 */
package com.zenlazo.yixiaoerguo.new_beans

import java.io.Serializable

class BottomTabFo : Serializable {
    var name: String? = null
    var normalImageUrl: String? = null
    var selectedImageUrl: String? = null
}
