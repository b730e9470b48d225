/*
 * An EventBus event with no fields, posted via BaseModel.post().
 */
package com.zenlazo.yixiaoerguo.event

class CommitSuccessEvent : BaseModel()
