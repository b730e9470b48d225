/*
 * A teacher's id, name and two image URLs, all nullable strings.
 */
package com.zenlazo.yixiaoerguo.new_beans

import java.io.Serializable

class TeacherData : Serializable {
    var id: String? = null
    var name: String? = null
    var avatarImageUrl: String? = null
    var figureImageUrl: String? = null
}
