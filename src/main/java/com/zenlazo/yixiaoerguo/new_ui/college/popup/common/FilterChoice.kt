package com.zenlazo.yixiaoerguo.new_ui.college.popup.common

import android.content.Context
import android.widget.TextView
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.CollegeFilterModel

/**
 * A single-choice filter over [popup]'s entries: a tap chooses that entry alone (a second tap on it
 * clears the choice), names it on [tab] (its first text while none is chosen) and hands it to [apply].
 */
class FilterChoice<T : CollegeFilterModel>(context: Context, private val tab: TextView, private val apply: (T?) -> Unit) :
    PopupChildClickCallback<T> {

    private val title = tab.text

    private val entities = mutableListOf<T>()

    val popup = CollegeCommonFilterPopup<T>(context, true)

    init {
        popup.setOpenSingleClickDismiss(true)
        popup.setOnPopupChildClickCallback(this)
    }

    fun setEntities(list: List<T>) {
        entities.clear()
        entities.addAll(list)
        popup.setEntities(entities)
    }

    override fun onItemSelected(isSingleChoice: Boolean, itemEntity: T?, pos: Int) {
        val chosen = itemEntity?.takeUnless { it.isSelected }
        entities.forEach { it.isSelected = it === chosen }
        popup.setEntities(entities)
        tab.text = chosen?.name ?: title
        apply(chosen)
    }

    override fun onReset(entities: MutableList<T>) {}

    override fun onSure() {}
}
