/*
 * A serializable pair of a resource id, 0 by default, and a nullable name.
 */
package com.zenlazo.yixiaoerguo.new_beans

import java.io.Serializable

class ActionEntity(
    var resId: Int = 0,
    var name: String? = null
) : Serializable
