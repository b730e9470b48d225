package com.zenlazo.yixiaoerguo.new_ui.classify

/**
 * One option of a choice list (a stage, a subject, a course category or a filter status): its id
 * and the name shown for it.
 */
open class ClassifyItem {
    var id: String? = null
    var name: String? = null
}
