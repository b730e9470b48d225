/*
 * An enum with one constant, whose desId repeats its own name.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class Suspendedwindow(val desId: String) {
    btnName_var("btnName_var")
}
