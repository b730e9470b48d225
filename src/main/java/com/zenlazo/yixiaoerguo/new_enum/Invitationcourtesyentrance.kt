/*
 * Two property keys, button name and source entrance, each desId equal to its constant's name.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class Invitationcourtesyentrance(val desId: String) {
    btnName_var("btnName_var"),
    sourceEntrance_var("sourceEntrance_var")
}
