/*
 * Three community popup events as bare constants: a base event plus its copy and group clicks.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class GroupPopStat {
    COMMUNITY, COMMUNITY_COPY_CLICK, COMMUNITY_GROUP_CLICK
}
