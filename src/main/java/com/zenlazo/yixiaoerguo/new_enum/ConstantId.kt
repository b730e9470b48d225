/*
 * A single id constant whose id string is ALL.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class ConstantId(val id: String) {
    ALL("ALL")
}
