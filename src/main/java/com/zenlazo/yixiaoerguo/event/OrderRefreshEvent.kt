/*
 * A data-free EventBus event, sent by BaseModel.post() to the default bus.
 */
package com.zenlazo.yixiaoerguo.event

class OrderRefreshEvent : BaseModel()
