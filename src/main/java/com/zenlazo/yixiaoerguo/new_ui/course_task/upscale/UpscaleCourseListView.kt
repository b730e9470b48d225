/*
 * View contract for the course list screen; it adds nothing to ContextView.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_task.upscale

import com.zenlazo.yixiaoerguo.download.ContextView

interface UpscaleCourseListView : ContextView {

}
