package com.zenlazo.yixiaoerguo.new_ui.classify

import com.zenlazo.yixiaoerguo.new_enum.ChoiceType
import com.zenlazo.yixiaoerguo.new_enum.ViewType

/**
 * A row of a choice grid: a TITLE row shows [title], an ITEM row shows [classifyItem] and can be
 * selected. [choiceType] tells which group the row belongs to.
 */
class ChoiceItem(
    type: ViewType,
    val title: String? = null,
    subjectItem: ClassifyItem? = null,
    var isSelected: Boolean = false,
    subjectType: ChoiceType
) {
    val viewType: ViewType = type
    val classifyItem: ClassifyItem? = subjectItem
    val choiceType: ChoiceType = subjectType
}
