/*
 * Sends a nullable type label and an integer count over EventBus.
 */
package com.zenlazo.yixiaoerguo.event

class CourseSizeEvent(val type: String?, val count: Int) : BaseModel()
