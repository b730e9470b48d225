package com.zenlazo.yixiaoerguo.event

import org.greenrobot.eventbus.EventBus

/**
 * Base of the app's EventBus events: post() sends the event itself to the default bus.
 */
open class BaseModel {
    fun post() {
        EventBus.getDefault().post(this)
    }
}
