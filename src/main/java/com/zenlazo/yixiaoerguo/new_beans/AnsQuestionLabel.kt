/*
 * A serializable label with an id and a name, plus an isSelected flag that starts false.
 */
package com.zenlazo.yixiaoerguo.new_beans

import java.io.Serializable

class AnsQuestionLabel : Serializable {
    var id: String? = null
    var name: String? = null
    var isSelected: Boolean = false
}
