/*
 * Sends a nullable id and name pair through BaseModel.post() to EventBus.
 */
package com.zenlazo.yixiaoerguo.event

class SelectMajorEvent(val id: String?, val name: String?) : BaseModel()
