package com.zenlazo.yixiaoerguo.new_enum

enum class QxEntrySectionType(val value: Int) {
    PLAYBACK(0),
    RECORD(1),
    DOWNLOADED(2),
    LIVE(3)
}
