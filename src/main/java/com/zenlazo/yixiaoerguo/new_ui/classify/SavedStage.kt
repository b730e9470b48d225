package com.zenlazo.yixiaoerguo.new_ui.classify

/**
 * The submitted choice, stored as JSON: the stage, its name and the chosen category ids
 * (comma separated).
 */
class SavedStage(val stageId: String?, val stageName: String?, val categoryIds: String?)
