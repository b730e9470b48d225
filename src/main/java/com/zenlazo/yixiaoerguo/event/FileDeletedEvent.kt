/*
 * An empty EventBus event; subscribers tell it apart by its class.
 */
package com.zenlazo.yixiaoerguo.event

class FileDeletedEvent : BaseModel()
