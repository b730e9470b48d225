/*
 * Page component kinds. Each type string equals its constant's name, so matching by the string or
 * by name() gives the same constant.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class ComponentType(val type: String) {
    GAP("GAP"),
    LIST("LIST"),
    TAB_GROUP("TAB_GROUP"),
    LIVE_RECOMMENDATION("LIVE_RECOMMENDATION"),
    LOOP_AD_GROUP("LOOP_AD_GROUP"),
    BANNER_AD_GROUP("BANNER_AD_GROUP"),
    PROMOTION_AD("PROMOTION_AD"),
    NAVIGATION_GROUP("NAVIGATION_GROUP")
}
