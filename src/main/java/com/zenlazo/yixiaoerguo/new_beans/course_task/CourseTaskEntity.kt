/*
 * A course task's prompt, images, image limit, Attachment files and an optional ReviewBean.
 */
package com.zenlazo.yixiaoerguo.new_beans.course_task

import com.zenlazo.yixiaoerguo.new_beans.ReviewBean
import java.io.Serializable

class CourseTaskEntity : Serializable {
    var id: String? = null
    var name: String? = null
    var describe: String? = null
    var imageUrls: MutableList<String>? = null
    var imageLimit: Int? = null
    var attachments: MutableList<Attachment>? = null
    var review: ReviewBean? = null

    /**
     * Has the same file fields as CorrectAttachmentsBean but no status or type, and it is a
     * separate class, so values must be copied field by field.
     */
    class Attachment : Serializable {
        var id: String? = null
        var name: String? = null
        var url: String? = null
        var ext: String? = null
        var extType: String? = null
        var fileSize: String? = null
    }
}
