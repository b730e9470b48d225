/*
 * Video share details: course and knowledge ids and names, the teacher name, a share URL and a
 * nullable canShare flag.
 */
package com.zenlazo.yixiaoerguo.new_beans

import java.io.Serializable

class VideoShareData : Serializable {
    var courseId: String? = null
    var courseName: String? = null
    var knowledgeId: String? = null
    var knowledgeName: String? = null
    var teacherName: String? = null
    var shareUrl: String? = null
    var canShare: Boolean? = null
}
