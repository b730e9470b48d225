package com.zenlazo.yixiaoerguo.new_ui.classify

/**
 * The subjects (course categories) a user can choose from.
 */
class ChoiceResponse {
    var classifyEntries: List<ClassifyEntry>? = null
}
