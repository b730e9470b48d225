/*
 * Wraps a nullable list of CourseServiceDisplay entries.
 */
package com.zenlazo.yixiaoerguo.new_beans.knowledge

import java.io.Serializable

class CourseServiceDisplays : Serializable {
    var displays: List<CourseServiceDisplay>? = null
}
