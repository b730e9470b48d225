/*
 * Wraps a nullable list of AiJoinNum values.
 */
package com.zenlazo.yixiaoerguo.new_beans.college_repos

import java.io.Serializable

class AiJoinNumListBean : Serializable {
    var list: List<AiJoinNum>? = null
}
