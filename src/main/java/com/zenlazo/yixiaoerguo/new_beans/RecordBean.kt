/*
 * Holds one submitted record: text, image URLs, a Long creation time, and a user and attachments
 * typed with CourseTaskAnswerCorrectEntity's nested beans.
 */
package com.zenlazo.yixiaoerguo.new_beans

import com.zenlazo.yixiaoerguo.new_beans.course_task.CourseTaskAnswerCorrectEntity
import java.io.Serializable

class RecordBean : Serializable {
    var id: String? = null
    var content: String? = null
    var imageUrls: MutableList<String>? = null
    var user: CourseTaskAnswerCorrectEntity.UserBean? = null
    var created: Long = 0L
    var attachments: MutableList<CourseTaskAnswerCorrectEntity.CorrectAttachmentsBean>? = null
}
