/*
 * Holds a course task in three parts: the prompt (name, description, images, image limit), the
 * user's answer with its time and attachments, and an assistant's correction with its own time,
 * text, images and attachments. UserBean nests an AvatarBean, and CorrectAttachmentsBean describes
 * a file on both the answer and the correction side.
 */
package com.zenlazo.yixiaoerguo.new_beans.course_task

import java.io.Serializable

class CourseTaskAnswerCorrectEntity : Serializable {
    var id: String? = null
    var name: String? = null
    var describe: String? = null
    var imageUrls: MutableList<String>? = null
    /**
     * Null when absent, unlike the Long times below, which default to 0.
     */
    var imageLimit: Int? = null
    var answerContent: String? = null
    var answerImageUrls: MutableList<String>? = null
    var answerAttachments: MutableList<CorrectAttachmentsBean>? = null
    var user: UserBean? = null
    var answerTime: Long = 0L
    var assistant: AssistantBean? = null
    var correctTime: Long = 0L
    var correctContent: String? = null
    var correctImageUrls: MutableList<String>? = null
    var correctAttachments: MutableList<CorrectAttachmentsBean>? = null

    class UserBean : Serializable {
        var id: String? = null
        var nickname: String? = null
        var avatar: AvatarBean? = null

        class AvatarBean : Serializable {
            var url: String? = null
        }
    }

    class AssistantBean : Serializable {
        var id: String? = null
        var name: String? = null
        var nickName: String? = null
        var position: String? = null
        var avatarImageUrl: String? = null
    }

    /**
     * Shared by answerAttachments, correctAttachments and RecordBean.attachments, so a change to
     * its fields reaches all three.
     */
    class CorrectAttachmentsBean : Serializable {
        var id: String? = null
        var name: String? = null
        var url: String? = null
        var ext: String? = null
        var extType: String? = null
        var fileSize: String? = null
        /** The file's download state on this device, kept while the screen shows it. */
        var status: Int = 0
        var type: Int = 0
    }
}
