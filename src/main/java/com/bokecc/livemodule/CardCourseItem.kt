/*
 * Fills one course-card view from a CourseEntity.ListBean, writing the category mark, title, date
 * range, up to three teacher avatars and names, enrollment count, price, class hours and a
 * promotion tag. bindCardCourseOne looks up every child view by id on each call, so the passed
 * view must contain all of those ids. Two private helpers decide which teacher slots and which
 * top-right tag are visible. Avatars load through MyImageLoader with one circle transform that the
 * instance builds in init and reuses. A click on the course group reports the bind-time position
 * to the optional listener.
 */
package com.bokecc.livemodule

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bokecc.livemodule.live.course.adapter.TimetableAdapter
import com.zenlazo.yixiaoerguo.home.moudle.CourseEntity
import com.bokecc.livemodule.utils.DateUtils
import com.bokecc.livemodule.utils.MyImageLoader
import com.zenlazo.yixiaoerguo.utils.CircleTransform as GlideCircleTransform

class CardCourseItem(context: Context) {

    var mContext: Context = context

    var glideCircleTransform: GlideCircleTransform? = null//设置圆角

    init {
        // Built once per card binder and shared by every avatar load in bindCardCourseOne.
        glideCircleTransform = GlideCircleTransform(context)
    }

    private fun hideTeacherHead(
        teacherNum: Int,
        teacherOneGroup: LinearLayout,
        teacherTwoGroup: LinearLayout,
        teacherThreeGroup: LinearLayout
    ) {
        // The count is the number of slots shown, so a list of 2 shows slots one and two; any
        // count of 3 or more shows all three, since only three slots exist.
        when (teacherNum) {
            0 -> {
                teacherOneGroup.visibility = View.GONE
                teacherTwoGroup.visibility = View.GONE
                teacherThreeGroup.visibility = View.GONE
            }
            1 -> {
                teacherOneGroup.visibility = View.VISIBLE
                teacherTwoGroup.visibility = View.GONE
                teacherThreeGroup.visibility = View.GONE
            }
            2 -> {
                teacherOneGroup.visibility = View.VISIBLE
                teacherTwoGroup.visibility = View.VISIBLE
                teacherThreeGroup.visibility = View.GONE
            }
            else -> {
                teacherOneGroup.visibility = View.VISIBLE
                teacherTwoGroup.visibility = View.VISIBLE
                teacherThreeGroup.visibility = View.VISIBLE
            }
        }
    }

    //刷新右上角的Tag
    private fun refreshTopRightCorner(
        bean: CourseEntity.ListBean,
        name: TextView
    ) {
        // A null or empty status list hides the tag here, and the when below then returns early,
        // so the tag stays hidden.
        if (bean.activityStatuses == null || bean.activityStatuses.isEmpty()) {
            name.visibility = View.GONE
        }
        when {
            bean.activityStatuses == null -> return
            bean.activityStatuses.size == 0 -> return
            else -> when (bean.activityStatuses[0]) {
                "ASSEMBLE" -> {
                    name.visibility = View.VISIBLE
                    name.text = "拼团"
                    return
                }
                "PROMOTION" -> {
                    name.visibility = View.VISIBLE
                    name.text = "促销"
                    return
                }
                "JOINT" -> {
                    name.visibility = View.VISIBLE
                    name.text = "联报"
                    return
                }
            }
        }
        // Reached only when the first status is none of the three known values, so an unknown
        // status hides the tag instead of keeping old text.
        name.visibility = View.GONE

    }

    fun bindCardCourseOne(
        helper: View,
        course: CourseEntity.ListBean,
        position: Int,
        mOnCardItemListener: TimetableAdapter.OnItemClickListener?
    ) {
        val courseGroup: ConstraintLayout = helper.findViewById(R.id.course_group)
        val title: TextView = helper.findViewById(R.id.title)
        val cornerMark: TextView = helper.findViewById(R.id.cornerMark)
        val stime: TextView = helper.findViewById(R.id.course_time)
        val classHour: TextView = helper.findViewById(R.id.class_hour)
        val teacherOneGroup: LinearLayout = helper.findViewById(R.id.teacher_one_group)
        val teacherOneImg: ImageView = helper.findViewById(R.id.teacher_one_img)
        val teacherOneName: TextView = helper.findViewById(R.id.teacher_one_name)
        val teacherTwoGroup: LinearLayout = helper.findViewById(R.id.teacher_two_group)
        val teacherTwoImg: ImageView = helper.findViewById(R.id.teacher_two_img)
        val teacherTwoName: TextView = helper.findViewById(R.id.teacher_two_name)
        val teacherThreeGroup: LinearLayout = helper.findViewById(R.id.teacher_three_group)
        val teacherThreeImg: ImageView = helper.findViewById(R.id.teacher_three_img)
        val teacherThreeName: TextView = helper.findViewById(R.id.teacher_three_name)
        val singUpNum: TextView = helper.findViewById(R.id.singUpNum)
        val price: TextView = helper.findViewById(R.id.price)
        val topRightCornerMark: TextView = helper.findViewById(R.id.top_right_cornerMark)

        // Only the first category is read; if its name is null, the corner mark keeps whatever
        // text it already had.
        if (course.categories != null && course.categories.size > 0) {
            course.categories[0].name?.let { cornerMark.text = it }
        }
        title.text = course.name.toString()
        // Start and end use different patterns, so the line reads "yyyy.MM.dd - MM.dd", with the
        // year shown only on the start date.
        val startDate = DateUtils.getLongToString(course.startTime, "yyyy.MM.dd")
        val endDate = DateUtils.getLongToString(course.expiredTime, "MM.dd")
        stime.text = startDate + " - " + endDate
        // When teachers is null, the slot visibility is left as it was.
        course.teachers?.let { teacherList ->
            hideTeacherHead(teacherList.size, teacherOneGroup, teacherTwoGroup, teacherThreeGroup)
            // Indices past 2 match no branch, so a fourth or later teacher is not shown; a null
            // avatar URL skips the image load but still sets the name.
            for (i in teacherList.indices) {
                when (i) {
                    0 -> {
                        teacherList[0].avatarImageUrl?.let {
                            MyImageLoader.loadImage(
                                mContext,
                                it,
                                teacherOneImg,
                                glideCircleTransform
                            )
                        }
                        teacherOneName.text = teacherList[i].name
                    }
                    1 -> {
                        teacherList[1].avatarImageUrl?.let {
                            MyImageLoader.loadImage(
                                mContext,
                                it,
                                teacherTwoImg,
                                glideCircleTransform
                            )
                        }
                        teacherTwoName.text = teacherList[i].name
                    }
                    2 -> {
                        teacherList[2].avatarImageUrl?.let {
                            MyImageLoader.loadImage(
                                mContext,
                                it,
                                teacherThreeImg,
                                glideCircleTransform
                            )
                        }
                        teacherThreeName.text = teacherList[i].name
                    }
                }
            }
        }

        if (course.isDisplayPurchase) {
            singUpNum.visibility = View.VISIBLE
            // A limit of 0 shows only the count; otherwise both are shown, e.g. purchaseNumber 12
            // and limitNumber 30 give "已报12人/限30".
            if (course.limitNumber == 0) {
                singUpNum.text = "已报" + course.purchaseNumber + "人"
            } else {
                singUpNum.text =
                    "已报" + course.purchaseNumber + "人" + "/" + "限" + course.limitNumber
            }
        } else {
            singUpNum.visibility = View.GONE
        }
        if (course.isShowFreeStyle) {
            price.text = "免费"
        } else {
            // The selling price is written first and is overwritten below only when the first
            // status is ASSEMBLE and assemble is non-null.
            price.text = course.sellingPrice.toString()
            if (course.activityStatuses != null && course.activityStatuses.size != 0) {
                if (course.activityStatuses[0] == "ASSEMBLE") {
                    // 是拼拼，赋值assemble里面的price
                    course.assemble?.let {
                        price.text = it.price.toString()
                    }
                }
            }
        }

        classHour.text = course.classHour.toString() + "课时"
        // Runs after the price is set and uses the same first-status rule, so the tag and the
        // group-buy price match.
        refreshTopRightCorner(course, topRightCornerMark)

        // The lambda captures the position passed to this bind call, and a null listener makes the
        // click do nothing.
        courseGroup.setOnClickListener {
            mOnCardItemListener?.onItemClick(position)
        }
    }
}
