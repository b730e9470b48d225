/*
 * Carries a mutable count, 0 until set, to EventBus subscribers.
 */
package com.zenlazo.yixiaoerguo.event

class UnreadNumberEvent : BaseModel() {
    var number: Int = 0
}
