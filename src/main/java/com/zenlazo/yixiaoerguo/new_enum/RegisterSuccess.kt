/*
 * A single property key, visitChannel_var, whose desId repeats its name.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class RegisterSuccess(val desId: String) {
    visitChannel_var("visitChannel_var")
}
