package com.zenlazo.yixiaoerguo.new_ui.college.follow.compare

/** Clicks on the link cells of the major comparison. */
interface MajorCompareCallback {
    fun onMajorIdClick(majorId: String?)

    fun onAdjustClick(majorId: String?, adjustId: String?)
}
