/*
 * Joins a RemainDaysEntity with a process value kept as a nullable String.
 */
package com.zenlazo.yixiaoerguo.new_beans

import com.zenlazo.yixiaoerguo.video.moudle.RemainDaysEntity
import java.io.Serializable

class CourseStudyInfoVo : Serializable {
    var remainDaysEntity: RemainDaysEntity? = null
    var process: String? = null
}
