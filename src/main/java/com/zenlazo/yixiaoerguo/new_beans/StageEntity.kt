/*
 * A stage's id and name, both nullable strings.
 */
package com.zenlazo.yixiaoerguo.new_beans

import java.io.Serializable

class StageEntity : Serializable {
    var id: String? = null
    var name: String? = null
}
