package com.zenlazo.yixiaoerguo.di.model.paper

/**
 * A paper's answering window and its duration status (new_enum.DurationStatus), which
 * QuestionTimePop tells the user about.
 */
class PaperTimeInfo {
    var startTime: Long? = null
    var endTime: Long? = null
    var status: Int = 0

    fun setDurationStatus(durationStatus: Int) {
        status = durationStatus
    }
}
