/*
 * Posts one changed flag to EventBus subscribers through BaseModel.post().
 */
package com.zenlazo.yixiaoerguo.event

class CategoryChangedEvent(val changed: Boolean) : BaseModel()
