package com.zenlazo.yixiaoerguo.new_beans

import java.io.Serializable

class SectionRecordBean : Serializable {
    var sectionRecords: MutableList<NSectionsData>? = null
}
