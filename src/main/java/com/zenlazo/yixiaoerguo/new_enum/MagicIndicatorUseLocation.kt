/*
 * A single place where an indicator is used, COLLEGE_HOME_PAGE, numbered 0.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class MagicIndicatorUseLocation(val value: Int) {
    COLLEGE_HOME_PAGE(0)
}
