/*
 * Routes a request to open a course to one of two activities, chosen by the chapter display type,
 * and passes the course id to whichever opens.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list

import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.new_enum.CourseType
import com.zenlazo.yixiaoerguo.new_ui.course_homework_task.activity.TaskKnowledgeActivity
import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.activity.KnowledgeActivity

object CourseKnowledgeNavigator {
/**
 * Lets Java callers write CourseKnowledgeNavigator.openCourse(...) directly rather than going
 * through INSTANCE.
 */
@JvmStatic
fun openCourse(activity: BaseActivity, courseId: String, isResetTryVideoData: Boolean, chapterShowType: Int?) {
    // The VIP type value is the one chapterShowType is matched against; for example, a null or any
    // other value falls through to KnowledgeActivity.
    val normal = CourseType.VIP.type
    // A null chapterShowType opens KnowledgeActivity; only the VIP type value opens
    // TaskKnowledgeActivity, which ignores isResetTryVideoData.
    if (chapterShowType != null && chapterShowType == normal) {
        TaskKnowledgeActivity.start(activity, courseId)
    } else {
        KnowledgeActivity.start(activity, courseId, isResetTryVideoData)
    }
}
}
