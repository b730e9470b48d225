package com.zenlazo.yixiaoerguo.new_ui.college.data.bean

/** One row of the major comparison: its title and one cell per compared major. */
data class MajorCompareModel(
    val multiItemType: Int,
    val compareTitle: String?,
    val majorInfo: MutableList<MajorInfoCompareModel>?
)

/**
 * One cell of a comparison row: plain content, or a link to the major's admissions or adjustment
 * details (type, MajorCompareInfoItemType). canASCII marks content of digits and letters.
 */
data class MajorInfoCompareModel(
    val content: String?,
    private val mMajorId: String? = null,
    private val itemType: Int,
    private val adjustInfoId: String? = null,
    val canASCII: Boolean = false,
    var showTopLine: Boolean = false
) {
    val type: Int get() = itemType
    val majorId: String? get() = mMajorId
    val adjustId: String? get() = adjustInfoId
}

/** The head of one compared major: its university's logo and name, the major's name and id. */
data class MajorHeaderTitleModel(
    val avatar: String,
    val universityName: String,
    val majorName: String,
    val id: String
)
