/*
 * Section kinds whose value string equals the name: playback, record, downloaded and live.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class QxEntrySectionType(val value: String) {
    PLAYBACK("PLAYBACK"),
    RECORD("RECORD"),
    DOWNLOADED("DOWNLOADED"),
    LIVE("LIVE")
}
