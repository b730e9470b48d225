/*
 * A single label kind, COLLEGE_REPOS, numbered 0.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class FlexLabelType(val value: Int) {
    COLLEGE_REPOS(0)
}
