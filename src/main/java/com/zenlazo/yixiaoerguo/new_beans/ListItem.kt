/*
 * An ItemType stored beside a course and a link, each nullable.
 */
package com.zenlazo.yixiaoerguo.new_beans

import com.zenlazo.yixiaoerguo.home.moudle.CourseEntity
import com.zenlazo.yixiaoerguo.new_enum.ItemType
import java.io.Serializable

class ListItem : Serializable {
    var type: ItemType? = null
    var course: CourseEntity.ListBean? = null
    var link: LinkDetail? = null
}
