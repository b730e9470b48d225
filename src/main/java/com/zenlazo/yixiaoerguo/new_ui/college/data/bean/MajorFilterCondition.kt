package com.zenlazo.yixiaoerguo.new_ui.college.data.bean

/** The filters chosen on a college's admission majors list; a null one is left out of the request. */
class MajorFilterCondition {
    var year: String? = null
    var searchKeyword: String? = null
    var studyType: Int? = null
}
