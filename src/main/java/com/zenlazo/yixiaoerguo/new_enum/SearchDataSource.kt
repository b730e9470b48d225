/*
 * Where search data comes from, default recommendation or user search; each value equals its name.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class SearchDataSource(val value: String) {
    DEFAULT_RECOMMEND("DEFAULT_RECOMMEND"),
    USER_SEARCH("USER_SEARCH")
}
