package com.zenlazo.yixiaoerguo.new_beans

/**
 * A course category as the statistics read it, whatever bean carries it.
 */
interface BaseCourseCategoriesEntity {
    val idVar: String?
    val nameVar: String?
}
