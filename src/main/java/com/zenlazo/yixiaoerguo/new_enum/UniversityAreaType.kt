package com.zenlazo.yixiaoerguo.new_enum

/** A province's examination area, as CollegeAddress.type carries it (1 is area A, 2 area B). */
enum class UniversityAreaType(val value: Int) {
    A_AREA(1),
    B_AREA(2),
    OTHER_AREA(3)
}
