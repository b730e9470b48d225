/*
 * Builds analytics events for a course's detail page and its audition, buy, free-course and joint
 * pages. Each public report function reads teacher, category, course and price fields from a
 * course entity and pairs them with key ids taken from the matching event enum's desId. It then
 * passes those pairs to one logging method of the given StatisticsAction. Private extension
 * helpers pick the first teacher and the first category, and turn the free-style flag into
 * localized yes or no text; they all accept a null entity. Localized text is read through
 * ScApplication.getApplication(), and a null statisticsAction makes a report skip its log call.
 */
package com.zenlazo.yixiaoerguo.homestatistics

import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.analytics.StatisticsAction
import com.zenlazo.yixiaoerguo.global.ScApplication
import com.zenlazo.yixiaoerguo.home.moudle.NewCourseDetailEntity
import com.zenlazo.yixiaoerguo.new_beans.BaseCourseCategoriesEntity
import com.zenlazo.yixiaoerguo.new_beans.BaseCourseEntity
import com.zenlazo.yixiaoerguo.new_beans.BaseCourseTeacherEntity
import com.zenlazo.yixiaoerguo.new_enum.ClassDetailPageAuditionClick
import com.zenlazo.yixiaoerguo.new_enum.ClassDetailPageBuyClick
import com.zenlazo.yixiaoerguo.new_enum.ClassDetailPageFreeClick
import com.zenlazo.yixiaoerguo.new_enum.ClassDetailPageView

/**
 * Returns the first category's id, or null when the entity or its category list is null or the
 * list is empty; takeIf stops get(0) from running on an empty list.
 */
private fun BaseCourseEntity?.firstCategoryId(): String? = this?.getCategoriesVar<BaseCourseCategoriesEntity>()?.takeIf { it.isNotEmpty() }?.get(0)?.idVar

/**
 * Uses the same guard as firstCategoryId but reads nameVar, so an event's category id and name
 * come from the same first entry.
 */
private fun BaseCourseEntity?.firstCategoryName(): String? = this?.getCategoriesVar<BaseCourseCategoriesEntity>()?.takeIf { it.isNotEmpty() }?.get(0)?.nameVar

/**
 * Only an exact true for isShowFreeStyleVar gives the yes text; a null entity, a false flag or a
 * null flag all give the no text.
 */
private fun BaseCourseEntity?.freeStyleLabel(): String =
        if (this?.isShowFreeStyleVar == true) {
            ScApplication.getApplication().resources.getString(R.string.yes)
        } else {
            ScApplication.getApplication().resources.getString(R.string.no)
        }

/**
 * Works like the category helpers but on the teacher list: it returns the first teacher's id, or
 * null when the entity or list is null or the list is empty.
 */
private fun BaseCourseEntity?.firstTeacherId(): String? = this?.getTeachersVar<BaseCourseTeacherEntity>()?.takeIf { it.isNotEmpty() }?.get(0)?.idVar

private fun BaseCourseEntity?.firstTeacherName(): String? = this?.getTeachersVar<BaseCourseTeacherEntity>()?.takeIf { it.isNotEmpty() }?.get(0)?.nameVar

/**
 * NewCourseDetailEntity is passed to extensions declared on BaseCourseEntity?, so it must be a
 * subtype. Section id and name are sent unchanged, so a null section is logged as a null value.
 */
fun reportAuditionClick(courseDetailVo: NewCourseDetailEntity?, sectionId: String?, sectionName: String?, statisticsAction: StatisticsAction?) {
    statisticsAction?.logClassDetailPageAuditionClick(
            ClassDetailPageAuditionClick.teacherID_var.desId to courseDetailVo?.firstTeacherId(),
            ClassDetailPageAuditionClick.teacherName_var.desId to courseDetailVo?.firstTeacherName(),
            ClassDetailPageAuditionClick.courseID_var.desId to courseDetailVo?.idVar,
            ClassDetailPageAuditionClick.courseName_var.desId to courseDetailVo?.nameVar,
            ClassDetailPageAuditionClick.courseCategoriesID_var.desId to courseDetailVo?.firstCategoryId(),
            ClassDetailPageAuditionClick.courseCategoriesName_var.desId to courseDetailVo?.firstCategoryName(),
            ClassDetailPageAuditionClick.payCourseCategoriesName_var.desId to getStatusText(courseDetailVo),
            ClassDetailPageAuditionClick.knowledgeID_var.desId to sectionId,
            ClassDetailPageAuditionClick.knowledgeName_var.desId to sectionName
    )
}

/**
 * Sends the same keys as reportAuditionClick, but through logAuditionPageAuditionClick. A null
 * section id or name is replaced by the R.string.wu text, so a null sectionName is logged as that
 * text and never as null.
 */
fun reportAuditionClickWithDefaults(courseDetailVo: NewCourseDetailEntity?, sectionId: String?, sectionName: String?, statisticsAction: StatisticsAction?) {
    statisticsAction?.logAuditionPageAuditionClick(
            ClassDetailPageAuditionClick.teacherID_var.desId to courseDetailVo?.firstTeacherId(),
            ClassDetailPageAuditionClick.teacherName_var.desId to courseDetailVo?.firstTeacherName(),
            ClassDetailPageAuditionClick.courseID_var.desId to courseDetailVo?.idVar,
            ClassDetailPageAuditionClick.courseName_var.desId to courseDetailVo?.nameVar,
            ClassDetailPageAuditionClick.courseCategoriesID_var.desId to courseDetailVo?.firstCategoryId(),
            ClassDetailPageAuditionClick.courseCategoriesName_var.desId to courseDetailVo?.firstCategoryName(),
            ClassDetailPageAuditionClick.payCourseCategoriesName_var.desId to getStatusText(courseDetailVo),
            ClassDetailPageAuditionClick.knowledgeID_var.desId to (sectionId ?: ScApplication.getApplication().getString(R.string.wu)),
            ClassDetailPageAuditionClick.knowledgeName_var.desId to (sectionName ?: ScApplication.getApplication().getString(R.string.wu))
    )
}

/**
 * Here course id and name come from id and name, not from idVar and nameVar. classHour goes
 * through Any?.toString(), so a null entity or a null classHour is sent as the text null.
 */
fun reportBuyClick(buyButtonNameVar: String?, courseDetailVo: NewCourseDetailEntity?, statisticsAction: StatisticsAction?) {
    statisticsAction?.logClassDetailPageBuyClick(
            ClassDetailPageBuyClick.buyButtonName_var.desId to buyButtonNameVar,
            ClassDetailPageBuyClick.teacherID_var.desId to courseDetailVo?.firstTeacherId(),
            ClassDetailPageBuyClick.teacherName_var.desId to courseDetailVo?.firstTeacherName(),
            ClassDetailPageBuyClick.courseID_var.desId to courseDetailVo?.id,
            ClassDetailPageBuyClick.courseName_var.desId to courseDetailVo?.name,
            ClassDetailPageBuyClick.courseCategoriesID_var.desId to courseDetailVo?.firstCategoryId(),
            ClassDetailPageBuyClick.courseCategoriesName_var.desId to courseDetailVo?.firstCategoryName(),
            ClassDetailPageBuyClick.sellingPrice_var.desId to courseDetailVo?.sellingPrice,
            ClassDetailPageBuyClick.classHour_var.desId to courseDetailVo?.classHour.toString()
    )
}

/**
 * Takes any BaseCourseEntity, so it sends only fields that type declares: no price, class hour or
 * paid category. The page and button names are passed through unchanged.
 */
fun reportFreeClick(currentPageVar: String?, buyButtonNameVar: String?, courseDetailVo: BaseCourseEntity?, statisticsAction: StatisticsAction?) {
    statisticsAction?.logClassDetailPageFreeClick(
            ClassDetailPageFreeClick.currentPage_var.desId to currentPageVar,
            ClassDetailPageFreeClick.buttonName_var.desId to buyButtonNameVar,
            ClassDetailPageFreeClick.teacherID_var.desId to courseDetailVo?.firstTeacherId(),
            ClassDetailPageFreeClick.teacherName_var.desId to courseDetailVo?.firstTeacherName(),
            ClassDetailPageFreeClick.courseID_var.desId to courseDetailVo?.idVar,
            ClassDetailPageFreeClick.courseName_var.desId to courseDetailVo?.nameVar,
            ClassDetailPageFreeClick.courseCategoriesID_var.desId to courseDetailVo?.firstCategoryId(),
            ClassDetailPageFreeClick.courseCategoriesName_var.desId to courseDetailVo?.firstCategoryName()
    )
}

fun reportPageView(entranceTypeVar: String?, courseDetailVo: NewCourseDetailEntity?, statisticsAction: StatisticsAction?) {
    // freeStyle and payCategoryName are worked out before the safe call, so getStatusText runs
    // even when statisticsAction is null.
    val freeStyle = courseDetailVo.freeStyleLabel()
    // Free courses report no paid category
    val payCategoryName = if (freeStyle == ScApplication.getApplication().getString(R.string.yes)) {
        ScApplication.getApplication().getString(R.string.wu)
    } else {
        getStatusText(courseDetailVo)
    }
    // isIosJump is always sent as the no text, and coursePageType as the courseType string.
    statisticsAction?.logClassDetailPageView(
            ClassDetailPageView.entranceType_var.desId to entranceTypeVar,
            ClassDetailPageView.teacherID_var.desId to courseDetailVo?.firstTeacherId(),
            ClassDetailPageView.teacherName_var.desId to courseDetailVo?.firstTeacherName(),
            ClassDetailPageView.courseID_var.desId to courseDetailVo?.id,
            ClassDetailPageView.courseName_var.desId to courseDetailVo?.name,
            ClassDetailPageView.courseCategoriesID_var.desId to courseDetailVo?.firstCategoryId(),
            ClassDetailPageView.courseCategoriesName_var.desId to courseDetailVo?.firstCategoryName(),
            ClassDetailPageView.ifClassFree_var.desId to freeStyle,
            ClassDetailPageView.payCourseCategoriesName_var.desId to payCategoryName,
            ClassDetailPageView.sellingPrice_var.desId to courseDetailVo?.sellingPrice,
            ClassDetailPageView.isIosJump.desId to ScApplication.getApplication().resources.getString(R.string.no),
            ClassDetailPageView.classHour_var.desId to courseDetailVo?.classHour.toString(),
            ClassDetailPageView.coursePageType.desId to ScApplication.getApplication().resources.getString(R.string.courseType)
    )
}

/**
 * Reuses ClassDetailPageView keys but calls logClassDetailPageVisit: the joint id goes under the
 * course-id key, and coursePageType carries jointType rather than courseType.
 */
fun reportJoinPageView(jointId: String?, statisticsAction: StatisticsAction?) {
    statisticsAction?.logClassDetailPageVisit(
            ClassDetailPageView.courseID_var.desId to jointId,
            ClassDetailPageView.coursePageType.desId to ScApplication.getApplication().resources.getString(R.string.jointType)
    )
}
