/*
 * Row kinds 0 to 2: a title, a section or none.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class RecentLiveItemType(val type: Int) {
    TITLE(0),
    SECTION(1),
    NONE(2)
}
