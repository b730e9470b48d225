package com.zenlazo.yixiaoerguo.new_ui.course_detail.data

/**
 * 当前的第几页，当然是从第一页开始
 */
private const val PAGE_INDEX = 1
