/*
 * Compile-time string constants used as key names and tag values. Since const val literals are
 * inlined at each use, changing one requires rebuilding every caller.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.data

const val COLLEGE_DEPARTMENT_SOURCE = "collegeDepart"
const val MAJOR_SOURCE = "major"
const val MAJOR_ID_KEY = "majorId"
const val GET_MAJOR_TYPE = "getMajor"
const val MAJOR_ADJUST_ID_KEY = "majorAdjustId"
/**
 * MAJOR_IDS_KEY is a separate key from MAJOR_ID_KEY, so a value stored under one is not found
 * under the other.
 */
const val MAJOR_IDS_KEY = "majorIds"
const val CURRENT_TAB_KEY = "currentTab"
const val UNIVERSITY_ID_KEY = "universityId"
const val ADMISSIONS_MAJOR_ID_KEY = "admissionsMajorId"
const val ADJUST_SOURCE = "adjust"
const val MAJOR_PARAMS_KEY = "majorParams"
const val TYPE_KEY = "type"
const val FILTER_MAJOR_TYPE = "filterMajor"
