/*
 * Four list styles with no value: card, compact, list or none.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class ListStyle {
    CARD, COMPACT, LIST, NONE
}
