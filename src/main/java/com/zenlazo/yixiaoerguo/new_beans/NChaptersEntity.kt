/*
 * Wraps a mutable, nullable list of NChaptersData chapters.
 */
package com.zenlazo.yixiaoerguo.new_beans

import java.io.Serializable

class NChaptersEntity : Serializable {
    var chapters: MutableList<NChaptersData>? = null
}
