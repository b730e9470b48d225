/*
 * Holds one record with a title, text, image URLs, attachments, a user id and an assistant, plus a
 * creation timestamp and flags. As a data class, it gets value equality, copy and component
 * functions.
 */
package com.zenlazo.yixiaoerguo.new_beans

import com.zenlazo.yixiaoerguo.new_beans.course_task.CourseTaskAnswerCorrectEntity

data class CommunicationEntity(


        val already: Boolean,
        //附件列表
        val attachments: MutableList<CourseTaskAnswerCorrectEntity.CorrectAttachmentsBean?>?,
        val bookId: String?,
        //文字内容
        val content: String?,
        val created: Long,
        val enable: Boolean,
        val id: String?,
        //图片列表
        val imageUrls: MutableList<String?>?,
        val title: String?,
        //用户id
        val userId: String?,
        val assistant: CourseTaskAnswerCorrectEntity.AssistantBean?
)
