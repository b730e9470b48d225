/*
 * Five course button layouts as bare constants, named by the offers they combine.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class CourseBtnShowType {
    JOINTANDASSEMBLE, JOINT, COMMON, ASSEMBLE, PROMOTION_ASSEMBLE
}
