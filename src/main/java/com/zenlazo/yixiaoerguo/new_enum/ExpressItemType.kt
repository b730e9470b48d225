/*
 * Two row kinds: TITLE is 0 and ADDRESS is 1.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class ExpressItemType(val value: Int) {
    TITLE(0),
    ADDRESS(1)
}
