/*
 * Download display info: an app image URL, the teacher, playbackExpird as a string, and the course
 * id and name.
 */
package com.zenlazo.yixiaoerguo.new_beans.download

import java.io.Serializable

class DownLoadInfo : Serializable {
    var appImageUrl: String? = null
    var teacherName: String? = null
    var playbackExpird: String? = null
    var courseId: String? = null
    var courseName: String? = null
}
