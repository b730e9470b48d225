package com.zenlazo.yixiaoerguo.new_ui.classify

import com.google.gson.Gson
import com.zenlazo.yixiaoerguo.prefs.AppPrefs

/**
 * Keeps the last submitted stage and subjects, which the stage screen reads back to preselect the
 * stage.
 */
object ChoiceTracker {

    fun saveChoice(grade: String?, classify: String?, categories: List<String>?) {
        AppPrefs.setChoiceJson(Gson().toJson(SavedStage(grade, classify, categories?.joinToString(","))))
    }

    fun trackSubmit(gradeId: String?, categoryIds: String, majorId: String?) {
        AppPrefs.setChoiceJson(Gson().toJson(SavedStage(gradeId, majorId, categoryIds)))
    }
}
