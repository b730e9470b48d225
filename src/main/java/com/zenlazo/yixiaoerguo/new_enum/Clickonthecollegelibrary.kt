/*
 * A single property key, btnName_var, whose desId repeats its name.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class Clickonthecollegelibrary(val desId: String) {
    btnName_var("btnName_var")
}
