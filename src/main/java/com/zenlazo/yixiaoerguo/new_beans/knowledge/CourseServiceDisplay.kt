/*
 * One service display entry: an Int type, a title and a URL.
 */
package com.zenlazo.yixiaoerguo.new_beans.knowledge

import java.io.Serializable

class CourseServiceDisplay : Serializable {
    var type: Int = 0
    var title: String? = null
    var url: String? = null
}
