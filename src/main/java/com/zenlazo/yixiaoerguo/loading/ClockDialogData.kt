package com.zenlazo.yixiaoerguo.loading

import com.zenlazo.yixiaoerguo.video.moudle.ClocksEntity

/** The check-in a ClockDialog shares, and the section it was earned in. */
class ClockDialogData(val clock: ClocksEntity, val sectionInfo: String?)
