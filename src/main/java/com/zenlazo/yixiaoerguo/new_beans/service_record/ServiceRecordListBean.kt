/*
 * A page of service records, each with a name, an Int type, content, a creation time and an
 * assistant's id and name.
 */
package com.zenlazo.yixiaoerguo.new_beans.service_record

import java.io.Serializable

class ServiceRecordListBean : Serializable {
    /**
     * Named isEnd where the other pages use end; Kotlin exposes it as isEnd() and setEnd().
     */
    var isEnd: Boolean = false
    var timestamp: Long? = null
    var total: Int = 0
    var list: MutableList<ListBean>? = null

    class ListBean : Serializable {
        var id: String? = null
        var name: String? = null
        var type: Int = 0
        var content: String? = null
        var created: Long = 0L
        var assistant: AssistantBean? = null

        class AssistantBean : Serializable {
            var id: String? = null
            var name: String? = null
        }
    }
}
