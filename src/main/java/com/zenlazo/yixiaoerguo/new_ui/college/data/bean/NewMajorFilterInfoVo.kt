package com.zenlazo.yixiaoerguo.new_ui.college.data.bean

/** The filter box of a major's pages: its years to choose from. */
class NewMajorFilterInfoVo {
    var years: List<NewMajorYearFilterInfoVo>? = null
}

/** One year in a major's filter box, and whether it is the chosen one. */
class NewMajorYearFilterInfoVo {
    var year: Int? = null
    var select: Boolean = false
    var isSelect: Boolean
        get() = select
        @JvmName("setIsSelect") set(value) { select = value }
}
