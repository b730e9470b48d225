/*
 * A chapter with an id and name, holding its Section entries of id and name.
 */
package com.zenlazo.yixiaoerguo.new_beans.knowledge

import java.io.Serializable

class CourseChapter : Serializable {
    var id: String? = null
    var name: String? = null
    var sections: List<Section>? = null

    class Section : Serializable {
        var id: String? = null
        var name: String? = null
    }
}
