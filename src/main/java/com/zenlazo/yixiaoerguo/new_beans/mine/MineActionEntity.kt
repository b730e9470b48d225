/*
 * An action entry: Int type and data type, an imgResId Int, and a title.
 */
package com.zenlazo.yixiaoerguo.new_beans.mine

import java.io.Serializable

class MineActionEntity(
    var type: Int = 0,
    var dataType: Int = 0,
    var imgResId: Int = 0,
    var title: String? = null
) : Serializable
