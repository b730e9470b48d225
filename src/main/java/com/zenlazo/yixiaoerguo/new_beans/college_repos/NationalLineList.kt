/*
 * Its list is non-null and starts as Kotlin's empty list.
 */
package com.zenlazo.yixiaoerguo.new_beans.college_repos

import java.io.Serializable

class NationalLineList : Serializable {
    var list: List<NationalLine> = listOf()
}
