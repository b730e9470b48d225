package com.zenlazo.yixiaoerguo.new_ui.video.cc.data

/** The section info that CourseApiService.fetchSectionVideoInfo decodes; no caller reads a field of it yet. */
class CcSectionInfo
