package com.zenlazo.yixiaoerguo.new_ui.college.data.bean

import com.zenlazo.yixiaoerguo.new_enum.MasterType
import java.io.Serializable

/** One major's national line: its name and code and the lines of each examination area. */
data class NationalLineModel(
    var specialName: String? = null,
    var specialCode: String? = null,
    var substance: List<SubstanceModel>? = null
) : Serializable

/** The lines of one area: total score, and the single-subject lines for full 100 and over 100. */
data class SubstanceModel(
    var areaTypeName: String? = null,
    var total: String? = null,
    var singleFull: String? = null,
    var singleOver: String? = null
) : Serializable

/** The national-line list as the screen's refresh binding reads it. */
data class NationalLineRefreshUiState(
    val refreshState: String?,
    val data: List<NationalLineModel>? = null,
    val error: Throwable? = null,
    val hasContent: Boolean = false
) {
    val loadRefreshResultState: String? get() = refreshState
    val loadRefreshResultData: List<NationalLineModel>? get() = data
}

/** The line's remark, and whether one came. */
data class RemarkModel(val isRemarkGot: Boolean, val lineRemark: String?)

/** The years and degree kinds the national line can be filtered by. */
data class YearMasterFilterModel(val years: List<Int>?, val masters: List<MasterType>)
