/*
 * No payload; EventBus routes it by class when post() is called.
 */
package com.zenlazo.yixiaoerguo.event

class RefreshEvent : BaseModel()
