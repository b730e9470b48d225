/*
 * Posts an integer type to EventBus subscribers via BaseModel.post().
 */
package com.zenlazo.yixiaoerguo.event

class FollowListEvent(val type: Int) : BaseModel()
