/*
 * Wraps a nullable list of CollegeFeature options.
 */
package com.zenlazo.yixiaoerguo.new_beans.college_repos

import java.io.Serializable

class CollegeFeatureList : Serializable {
    var list: List<CollegeFeature>? = null
}
