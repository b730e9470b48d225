/*
 * Course status numbers: UN_START is 0 and STOP is 2, and no constant takes 1.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class AnsQuesCourseStatus(val value: Int) {
    UN_START(0),
    STOP(2)
}
