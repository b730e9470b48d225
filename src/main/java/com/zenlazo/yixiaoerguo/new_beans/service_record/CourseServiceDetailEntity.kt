/*
 * One service record's detail: name, content, Long creation time, the assistant's id, name and
 * avatar URL, and images as ImagesBean objects that each hold a URL.
 */
package com.zenlazo.yixiaoerguo.new_beans.service_record

import java.io.Serializable

class CourseServiceDetailEntity : Serializable {
    var id: String? = null
    var name: String? = null
    var content: String? = null
    var created: Long = 0L
    var assistant: AssistantBean? = null
    var images: MutableList<ImagesBean>? = null

    class AssistantBean : Serializable {
        var id: String? = null
        var name: String? = null
        var avatarImageUrl: String? = null
    }

    class ImagesBean : Serializable {
        var url: String? = null
    }
}
