package com.zenlazo.yixiaoerguo.helper

import com.zenlazo.yixiaoerguo.new_beans.NSectionsData

/** Section list upkeep for the course catalogue. */
object SectionUtils {

    /** The shown section takes the test papers of its reloaded copy. */
    fun updateSection(reloaded: NSectionsData, shown: NSectionsData?) {
        shown?.papers = reloaded.papers
    }
}
