package com.zenlazo.yixiaoerguo.new_ui.classify

/**
 * A titled group of learning stages.
 */
class StageGroup {
    var title: String? = null
    var items: List<ClassifyItem>? = null
}
