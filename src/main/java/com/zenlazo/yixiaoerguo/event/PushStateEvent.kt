/*
 * Carries a single isOpen flag to EventBus subscribers through post().
 */
package com.zenlazo.yixiaoerguo.event

class PushStateEvent(val isOpen: Boolean) : BaseModel()
