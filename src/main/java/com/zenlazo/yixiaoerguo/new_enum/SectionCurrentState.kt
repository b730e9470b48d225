/*
 * A single section state, LEARNING, numbered 1.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class SectionCurrentState(val value: Int) {
    LEARNING(1)
}
