package com.zenlazo.yixiaoerguo.mine.sobotservice.model.chat

/**
 * The course a customer-service chat is about: what openChat copies into the chat's consulting
 * card. The two flags stay null unless set, which keeps the chat library's own defaults.
 */
class ConsultInfo {
    var title: String? = null
    var fromUrl: String? = null
    var describe: String? = null
    var label: String? = null
    var autoSend: Boolean? = null
    var everyTimeAutoSend: Boolean? = null
}
