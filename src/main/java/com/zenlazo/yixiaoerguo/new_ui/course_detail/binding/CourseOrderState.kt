package com.zenlazo.yixiaoerguo.new_ui.course_detail.binding

/**
 * What the pay buttons are chosen from: the assemble event to join (null when the course is bought
 * alone), and the course's sell state with its label.
 */
class CourseOrderState(val assembleEventId: String?, val sellState: Int?, val sellStateName: String?)
