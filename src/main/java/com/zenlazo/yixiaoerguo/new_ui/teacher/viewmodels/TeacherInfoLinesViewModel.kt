package com.zenlazo.yixiaoerguo.new_ui.teacher.viewmodels

import androidx.lifecycle.ViewModel
import com.zenlazo.yixiaoerguo.new_ui.teacher.data.TeacherInfo

class TeacherInfoLinesViewModel: ViewModel() {
    // Splits the text into lines, each prefixed with a space
    fun splitInfoLines(info: TeacherInfo?): List<String>? {
        val line: MutableList<String> = ArrayList<String>()
        // A null info or description gives an empty list. "a\nb" gives [" a", " b"].
        info?.description?.split("\n")?.forEach {
            line.add(" $it")
        }
        return line
    }
}
