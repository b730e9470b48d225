/*
 * Download kinds 0 to 3: playback and record for each of the two platforms, CC and QX.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class DownloadFileType(val value: Int) {
    CC_PLAYBACK(0),
    CC_RECORD(1),
    QX_PLAYBACK(2),
    QX_RECORD(3)
}
