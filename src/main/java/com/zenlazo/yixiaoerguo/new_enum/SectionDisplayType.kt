/*
 * Section display kinds 0 to 3: live, playback, record and none.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class SectionDisplayType(val value: Int) {
    LIVE(0),
    PLAYBACK(1),
    RECORD(2),
    NONE(3)
}
