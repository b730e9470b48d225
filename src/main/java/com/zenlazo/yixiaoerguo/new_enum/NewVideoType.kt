/*
 * Video kinds numbered 0 to 2: live, replay and record.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class NewVideoType(val type: Int) {
    LIVE(0),
    REPLAY(1),
    RECORD(2)
}
