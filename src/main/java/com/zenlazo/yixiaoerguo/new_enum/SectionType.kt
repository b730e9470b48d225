/*
 * Section kinds whose value matches the name: live, record or paper.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class SectionType(val value: String) {
    LIVE("LIVE"),
    RECORD("RECORD"),
    PAPER("PAPER")
}
