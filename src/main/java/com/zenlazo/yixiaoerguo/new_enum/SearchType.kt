/*
 * How a search began, as Chinese labels: typed by hand, hot searches or search history.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class SearchType(val value: String) {
    MANUAL_INPUT("手动输入"),
    HOT_SEARCH("热门搜索"),
    HISTORY_SEARCH("历史搜索")
}
