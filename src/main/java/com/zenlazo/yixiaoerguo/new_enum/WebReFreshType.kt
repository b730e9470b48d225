/*
 * Int codes for WebActivity.start; the configured page passes NONE's 0.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class WebReFreshType(val type: Int) {
    NONE(0),
    MINE_FRAGMENT(1)
}
