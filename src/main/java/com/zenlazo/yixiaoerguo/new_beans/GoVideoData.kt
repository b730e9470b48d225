/*
 * A section's id, name, type and Int state, all defaulted so any can be omitted.
 */
package com.zenlazo.yixiaoerguo.new_beans

import java.io.Serializable

class GoVideoData(
    var sectionId: String? = null,
    var sectionName: String? = null,
    var sectionType: String? = null,
    var sectionState: Int = 0
) : Serializable
