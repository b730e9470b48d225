/*
 * Player platforms 1 and 2: CC_Platform and QX_Platform.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class PlayPlatformType(val value: Int) {
    CC_Platform(1),
    QX_Platform(2)
}
