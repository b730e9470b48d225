package com.zenlazo.yixiaoerguo.new_ui.classify

import android.app.Activity

/**
 * The open choice screens, closed together once the choice is made or skipped.
 */
object ChoiceNavigator {
    private val activities = mutableListOf<Activity>()

    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    fun finishAll() {
        activities.forEach { if (!it.isFinishing) it.finish() }
        activities.clear()
    }
}
