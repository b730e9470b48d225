package com.zenlazo.yixiaoerguo.new_enum

/**
 * The rows of the major comparison, in the order they show, with their item type and title.
 */
enum class MajorCompareItemTitle(val itemType: Int, val title: String) {
    COLLEGE_LEVEL(2, "院校层次"),
    COLLEGE_AREA(2, "院校地区"),
    COLLEGE_TYPE(2, "院校类型"),
    EXAMINATION_AREA(2, "考试地区"),
    ADMISSION_YEAR(2, "招生年份"),
    DISCIPLINES(2, "所属学科"),
    STUDY_TYPE(2, "学习方式"),
    ADMISSION_NUM(2, "招生人数"),
    EXAMINATION_SUBJECT(2, "考试科目"),
    CAN_ADJUST(2, "可否调剂")
}
