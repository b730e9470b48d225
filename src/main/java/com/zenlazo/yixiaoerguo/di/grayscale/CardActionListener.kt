package com.zenlazo.yixiaoerguo.di.grayscale

import com.zenlazo.yixiaoerguo.home.moudle.CourseEntity
import com.zenlazo.yixiaoerguo.new_beans.ComponentData

/**
 * A tap on a course card: its row, the course, the page component it belongs to (null outside the
 * configured pages) and the component's event position.
 */
interface CardActionListener {
    fun onCourseClick(position: Int, course: CourseEntity.ListBean, data: ComponentData?, index: Int?)
}
