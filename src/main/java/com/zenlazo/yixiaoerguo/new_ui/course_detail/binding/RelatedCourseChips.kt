package com.zenlazo.yixiaoerguo.new_ui.course_detail.binding

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.home.moudle.NewCourseDetailEntity
import com.zenlazo.yixiaoerguo.new_ui.course_detail.fragment.CourseDetailHomeFragment

/** One related course's chip on the course page: its short name and the mark over its corner. */
class RelevanceClassChip(val root: View) {
    val relevanceClasses: TextView = root.findViewById(R.id.relevance_classes)
    val llTopTag: View = root.findViewById(R.id.llTopTag)
    val tvTopTag: TextView = root.findViewById(R.id.tvTopTag)
}

fun inflateRelevanceClass(parent: ViewGroup, activity: Activity) =
    RelevanceClassChip(LayoutInflater.from(activity).inflate(R.layout.item_relevance_classes, parent, false))

/** Moves the selection from the chip shown before to the tapped one, in the views and in the courses. */
fun refreshRelevanceState(
    fragment: CourseDetailHomeFragment,
    previous: TextView,
    selected: TextView,
    relatedCourses: MutableList<NewCourseDetailEntity.RelatedCoursesBean>
) {
    previous.background = fragment.resources.getDrawable(R.drawable.bg_relevance_classes_def)
    previous.setTextColor(fragment.resources.getColor(R.color.black))
    selected.background = fragment.resources.getDrawable(R.drawable.bg_relevance_classes_sel)
    selected.setTextColor(fragment.resources.getColor(R.color.orange_text1))
    relatedCourses.forEach { it.isSelected = it.alias == selected.text.toString() }
}
