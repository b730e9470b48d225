/*
 * A section's comment: whether one exists, its Int score and its text.
 */
package com.zenlazo.yixiaoerguo.new_beans

import java.io.Serializable

class SectionComment : Serializable {
    var id: String? = null
    var commented: Boolean = false
    var score: Int = 0
    var content: String? = null
}
