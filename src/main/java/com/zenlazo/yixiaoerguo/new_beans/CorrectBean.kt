/*
 * Holds one correction record with its text, image URLs and attachments, reusing nested types from
 * CourseTaskAnswerCorrectEntity.
 */
package com.zenlazo.yixiaoerguo.new_beans

import com.zenlazo.yixiaoerguo.new_beans.course_task.CourseTaskAnswerCorrectEntity

/**
 * Only created and enable are non-null; every other field may be null.
 */
data class CorrectBean(
    val assistant: CourseTaskAnswerCorrectEntity.AssistantBean?,
    val content: String?,
    val created: Long,
    val enable: Boolean,
    val id: String?,
    val imageUrls: MutableList<String>?,
    val modified: String?,
    val recordId: String?,
    val attachments: MutableList<CourseTaskAnswerCorrectEntity.CorrectAttachmentsBean>?
)
