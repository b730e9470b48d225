/*
 * Generic page holder: an end flag, a timestamp, a total count and a nullable mutable list of E.
 */
package com.zenlazo.yixiaoerguo.new_beans.college_repos

import java.io.Serializable

open class BaseListBean<E> : Serializable {
    var end: Boolean = false
    var timestamp: Long? = null
    var total: Int = 0
    var list: MutableList<E>? = null
}
