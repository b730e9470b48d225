package com.zenlazo.yixiaoerguo.new_ui.classify

/**
 * The stage picked before login, stored as JSON.
 */
class SavedSelection(val name: String?, val id: String?)
