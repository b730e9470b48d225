/*
 * Extends ClassifyItem with a stageId that Gson fills from the "stageId" JSON key.
 */
package com.zenlazo.yixiaoerguo.new_ui.classify

import com.google.gson.annotations.SerializedName

class StageEntity2 : ClassifyItem() {
    @SerializedName("stageId")
    private val stageId: String? = null
}
