/*
 * A payload-free EventBus event; BaseModel.post() sends it to the default bus.
 */
package com.zenlazo.yixiaoerguo.event

class AnswerQuesRefreshEvent : BaseModel()
