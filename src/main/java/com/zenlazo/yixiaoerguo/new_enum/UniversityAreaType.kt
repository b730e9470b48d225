/*
 * Areas A, B and other, each carried as its string value.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class UniversityAreaType(val value: String) {
    A_AREA("A"),
    B_AREA("B"),
    OTHER_AREA("OTHER")
}
