package com.zenlazo.yixiaoerguo.new_ui.college.data.bean

import com.zenlazo.yixiaoerguo.new_enum.RefreshOrLoadType
import java.io.Serializable

/** The years and study types a college's majors can be filtered by. */
class MajorsFilterFo(var years: List<Int>? = null, var majorTypes: List<String>? = null) : Serializable

/** The same filter values for one major's admission pages. */
class NewMajorFilterInfoFo(var years: List<Int>? = null, var majorTypes: List<Int>? = null) : Serializable

/** One year of a major's applications: how many applied and how many were admitted. */
data class MajorResearch(
    var year: Int = 0,
    var applyNumber: Int = 0,
    var admitNumber: Int = 0
) : Serializable

/** A major a college admits to. */
data class UniversityMajor(
    var id: String? = null,
    var name: String? = null,
    var code: String? = null,
    var majorType: Int = 0,
    var number: Int = 0
) : Serializable

/** A page of a major's application years, and whether it came from a refresh or a load more. */
class MajorResearchVo {
    var loadType: RefreshOrLoadType? = null
    var majorResearchs: List<MajorResearch>? = null
    var end: Boolean? = null
    var totalLength: Int? = null
}

/** A page of a college's majors, and whether it came from a refresh or a load more. */
class UniversityMajorVo {
    var loadType: RefreshOrLoadType? = null
    var universityMajorList: List<UniversityMajor>? = null
    var end: Boolean? = null
    var totalLength: Int? = null
}

/** The years a major's admission numbers can be filtered by. */
class NewMajorFilterInfoVo {
    var years: List<NewMajorYearFilterInfoVo>? = null
}

class NewMajorYearFilterInfoVo {
    var year: Int = 0
    var select: Boolean = false
}
