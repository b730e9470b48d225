/*
 * A single user property key, channel_ppl, whose desId repeats its name.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class PeopleVariable(val desId: String) {
    channel_ppl("channel_ppl")
}
