/*
 * Fills a course card view from one course and routes its tap to the listener. Each call sets
 * every text and visibility again, so a reused view keeps nothing of the course it showed before.
 */
package com.zenlazo.yixiaoerguo.di.grayscale

import android.content.Context
import android.view.View
import com.zenlazo.yixiaoerguo.binding.ItemCardCourseBinding
import com.zenlazo.yixiaoerguo.home.moudle.CourseEntity
import com.zenlazo.yixiaoerguo.new_beans.ComponentData

/**
 * Binds one course to the card layout (item_card_course): title, corner mark, class hours, price,
 * sign-ups and up to three teachers; a tap goes to the CardActionListener.
 */
class CourseCardBinder {

    fun bindCard(
        view: View,
        course: CourseEntity.ListBean,
        position: Int,
        data: ComponentData?,
        index: Int?,
        listener: CardActionListener?,
        context: Context
    ) {
        val card = ItemCardCourseBinding.bind(view)
        card.title.text = course.name
        card.cornerMark.text = course.groupText
        card.cornerMark.visibility = if (course.groupText.isNullOrEmpty()) View.GONE else View.VISIBLE
        card.classHour.text = "${course.classHour}课时"
        card.price.text = "¥${course.sellingPrice}"
        card.singUpNum.text = "${course.purchaseNumber}人已报名"
        val teachers = course.teachers.orEmpty()
        val groups = listOf(card.teacherOneGroup, card.teacherTwoGroup, card.teacherThreeGroup)
        val names = listOf(card.teacherOneName, card.teacherTwoName, card.teacherThreeName)
        // There are three fixed slots. With two teachers, slots one and two are shown, and the
        // third is GONE with a null name. Teachers after the third are not shown.
        for (i in groups.indices) {
            groups[i].visibility = if (i < teachers.size) View.VISIBLE else View.GONE
            names[i].text = teachers.getOrNull(i)?.name
        }
        // The listener gets the position passed to this call, not a position read at tap time.
        view.setOnClickListener { listener?.onCourseClick(position, course, data, index) }
    }
}
