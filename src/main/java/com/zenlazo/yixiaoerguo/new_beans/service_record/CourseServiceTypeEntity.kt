/*
 * A type option: a name, an Int value and an isSelected flag.
 */
package com.zenlazo.yixiaoerguo.new_beans.service_record

import java.io.Serializable

class CourseServiceTypeEntity : Serializable {
    var name: String? = null
    var value: Int = 0
    var isSelected: Boolean = false
}
