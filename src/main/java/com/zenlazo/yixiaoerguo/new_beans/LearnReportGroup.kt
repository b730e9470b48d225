/*
 * Holds only a nullable title.
 */
package com.zenlazo.yixiaoerguo.new_beans

import java.io.Serializable

class LearnReportGroup : Serializable {
    var title: String? = null
}
