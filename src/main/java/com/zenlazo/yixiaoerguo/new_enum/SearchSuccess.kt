/*
 * Three property keys: search type, search words and whether a result came back.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class SearchSuccess(val desId: String) {
    searchType_var("searchType_var"),
    searchWords_var("searchWords_var"),
    ifSearchResult_var("ifSearchResult_var")
}
