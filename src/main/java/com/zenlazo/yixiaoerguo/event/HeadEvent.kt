/*
 * Carries two nullable URLs, avatar and pendant, over EventBus.
 */
package com.zenlazo.yixiaoerguo.event

class HeadEvent(val avatarUrl: String?, val pendantUrl: String?) : BaseModel()
