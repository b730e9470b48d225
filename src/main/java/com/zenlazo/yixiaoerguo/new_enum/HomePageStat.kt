/*
 * A single event whose type string, subject-, ends in a dash.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class HomePageStat(val type: String) {
    HOME_PAGE_SUBJECT_CLICK("subject-")
}
