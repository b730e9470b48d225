/*
 * Wraps a section id, passed through the constructor.
 */
package com.zenlazo.yixiaoerguo.new_beans.qx

import java.io.Serializable

class LiveExtraParamBean(
    var sectionId: String? = null
) : Serializable
