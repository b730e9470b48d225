package com.zenlazo.yixiaoerguo.new_ui.classify

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * The open choice screens, closed together once the choice is made or skipped.
 */
object ChoiceNavigator {
    private val activities = mutableListOf<WeakReference<Activity>>()

    fun addActivity(activity: Activity) {
        activities.removeAll { it.get() == null }
        activities.add(WeakReference(activity))
    }

    fun finishAll() {
        activities.forEach { ref -> ref.get()?.let { if (!it.isFinishing) it.finish() } }
        activities.clear()
    }
}
