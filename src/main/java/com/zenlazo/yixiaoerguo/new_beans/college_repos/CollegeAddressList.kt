/*
 * Wraps a nullable list of CollegeAddress options.
 */
package com.zenlazo.yixiaoerguo.new_beans.college_repos

import java.io.Serializable

class CollegeAddressList : Serializable {
    var list: List<CollegeAddress>? = null
}
