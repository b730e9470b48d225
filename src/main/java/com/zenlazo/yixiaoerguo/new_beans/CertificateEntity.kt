/*
 * Everything one certificate holds: its image, the user, the describe text, the certificated time
 * as a Long, a signet image, and colors for the edging, nickname, describe text and date, each
 * kept as a String.
 */
package com.zenlazo.yixiaoerguo.new_beans

import com.zenlazo.yixiaoerguo.mine.moudle.UserEntity
import java.io.Serializable

class CertificateEntity : Serializable {
    var id: String? = null
    var certificateImage: String? = null
    var edgingColor: String? = null
    var user: UserEntity? = null
    var nicknameColor: String? = null
    var describeColor: String? = null
    var describe: String? = null
    var dateColor: String? = null
    var certificatedTime: Long = 0L
    var signetImage: String? = null
}
