/*
 * Has no fields; post() delivers the instance itself on EventBus.
 */
package com.zenlazo.yixiaoerguo.event

class EventPoster : BaseModel()
