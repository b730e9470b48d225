/*
 * Two bare constants, RECENTLIVE and SECOND, with no value.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class MoreType {
    RECENTLIVE, SECOND
}
