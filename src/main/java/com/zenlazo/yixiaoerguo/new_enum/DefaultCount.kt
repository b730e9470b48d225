/*
 * A single default count, SUBJECT_COUNT, set to 3.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class DefaultCount(val count: Int) {
    SUBJECT_COUNT(3)
}
