/*
 * Three search targets as bare constants: university, major and adjusted major.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class CollegeSearchType {
    UNIVERSITY, MAJOR, ADJUST_MAJOR
}
