/*
 * Carries a nullable reply id and an integer score over EventBus.
 */
package com.zenlazo.yixiaoerguo.event

class RatingSuccessEvent(val replyId: String?, val score: Int) : BaseModel()
