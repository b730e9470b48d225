/*
 * Holds a single status number: 0 for SUCCESS, with no other outcome listed.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class ChangeLine(val status: Int) {
    SUCCESS(0)
}
