/*
 * Wraps a nullable list of CourseServiceTypeEntity types.
 */
package com.zenlazo.yixiaoerguo.new_beans.service_record

import java.io.Serializable

class CourseServiceTypeBean : Serializable {
    var types: MutableList<CourseServiceTypeEntity>? = null
}
