package com.zenlazo.yixiaoerguo.new_ui.classify

/**
 * A course category as the classify choices list returns it.
 */
class ClassifyEntry : ClassifyItem()
