/*
 * Note lists 0 to 2: mine, collected or other.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class NoteListType(val type: Int) {
    MINE(0),
    COLLECT(1),
    OTHER(2)
}
