/*
 * Audition item fields: id, name, a String type, an Int state starting at 0, and a section id.
 */
package com.zenlazo.yixiaoerguo.new_beans

import java.io.Serializable

class AuditionDetail : Serializable {
    var id: String? = null
    var name: String? = null
    var type: String? = null
    var state: Int = 0
    var sectionId: String? = null
}
