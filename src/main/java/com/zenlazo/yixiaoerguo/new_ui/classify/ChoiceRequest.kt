package com.zenlazo.yixiaoerguo.new_ui.classify

/**
 * The stage and subjects being chosen, shared by the choice screens and the requests that submit
 * them.
 */
object ChoiceRequest {
    /** The chosen stage (grade) id. */
    var grade: String? = null

    /** The chosen stage's name. */
    var classify: String? = null

    /** The chosen subject (category) ids. */
    var categories: ArrayList<String>? = null

    val stageGradeId: String? get() = grade

    val categoryIds: List<String>? get() = categories

    fun setId(id: String?) {
        grade = id
    }

    fun setName(name: String?) {
        classify = name
    }

    fun setSelectedIds(ids: List<String>) {
        categories = ArrayList(ids)
    }

    fun getSelectedCourseCategoryIds(): List<String>? = categories

    fun getIdsString(): String = categories?.joinToString(",") ?: ""

    fun getGradeId(): String? = grade

    fun getMajorId(): String? = classify
}
