/*
 * Sends a session id, an icon string and a show flag.
 */
package com.zenlazo.yixiaoerguo.event

class HoverIconEvent(val sessionId: String?, val hoverIcon: String?, val show: Boolean) : BaseModel()
