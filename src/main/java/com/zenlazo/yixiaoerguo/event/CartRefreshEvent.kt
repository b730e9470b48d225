/*
 * Signals subscribers with no data; posting goes through BaseModel.post() to EventBus.
 */
package com.zenlazo.yixiaoerguo.event

class CartRefreshEvent : BaseModel()
