package com.zenlazo.yixiaoerguo.new_ui.college.data.bean

/** One row of a major's admission information: its label and its value. */
class InfoModel(var title: String, var content: String)
