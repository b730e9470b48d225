/*
 * A single page state, NOBEGIN, numbered 1 like NOBEGIN in LiveState.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class PageState(val state: Int) {
    NOBEGIN(1)
}
