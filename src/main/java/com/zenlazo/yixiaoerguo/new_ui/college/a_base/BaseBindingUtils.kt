package com.zenlazo.yixiaoerguo.new_ui.college.a_base

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.new_enum.MajorStudyType
import com.zenlazo.yixiaoerguo.new_enum.MasterType
import com.zenlazo.yixiaoerguo.new_enum.UniversityType

/**
 * The college screens' shared formatting and row-binding helpers.
 */
object BaseBindingUtils {
    /** The row's binding, made once by [bind] and kept on the row's view. */
    @JvmStatic
    fun <T> getBinding(helper: BaseViewHolder, bind: (View) -> T): T = helper.getBinding(bind)

    @JvmStatic
    fun createLayoutManager(context: Context?): FlexboxLayoutManager = flexLayoutManager(context)

    /** The label of a university type value, "" for an unknown one. */
    @JvmStatic
    fun getTypeLabel(type: Int): String = UniversityType.values().firstOrNull { it.value == type }?.title ?: ""

    @JvmStatic
    fun getUniversityTypeName(type: Int): String = getTypeLabel(type)

    @JvmStatic
    fun universityTypeText(type: Int): String = getTypeLabel(type).ifEmpty { "-" }

    /** Examination area: 1 is area A, 2 area B. */
    @JvmStatic
    fun areaTypeText(type: Int): String = when (type) {
        1 -> "A区"
        2 -> "B区"
        else -> "-"
    }

    @JvmStatic
    fun majorTypeText(type: Int): String = MajorStudyType.values().firstOrNull { it.value == type }?.title ?: "-"

    /** The values joined by commas, as the API takes lists in a query. */
    @JvmStatic
    fun toQueryString(values: List<*>?): String = values?.joinToString(",") ?: ""

    @JvmStatic
    fun listToString(values: List<*>?): String = toQueryString(values)

    @JvmStatic
    fun formatNames(values: List<*>?): String = toQueryString(values)

    /** Subjects come comma separated; each is shown on its own line. */
    @JvmStatic
    fun formatSubjects(subjects: String): String = subjects.split(",").joinToString("\n") { it.trim() }
}

fun <T> BaseViewHolder.getBinding(bind: (View) -> T): T {
    @Suppress("UNCHECKED_CAST")
    return itemView.getTag(R.id.college_row_binding) as? T ?: bind(itemView).also { itemView.setTag(R.id.college_row_binding, it) }
}

fun <T> BaseViewHolder.bindHolder(bind: (View) -> T): T = getBinding(bind)

fun <T> BaseViewHolder.getViewBinding(bind: (View) -> T): T = getBinding(bind)

/** Labels laid out in wrapping rows. */
fun flexLayoutManager(context: Context?): FlexboxLayoutManager =
    FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)

fun getTypeLabel(type: Int): String = BaseBindingUtils.getTypeLabel(type)

fun Int.masterTypeOf(): MasterType = MasterType.values().firstOrNull { it.value == this } ?: MasterType.ALL

fun Int.toMasterType(): MasterType = masterTypeOf()
