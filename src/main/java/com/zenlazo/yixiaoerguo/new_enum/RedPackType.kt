/*
 * Red packet kinds with Chinese labels: no minimum spend, or a spend-threshold discount.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class RedPackType(val str: String) {
    NO_THRESHOLD("无门槛"),
    THRESHOLD("满减")
}
