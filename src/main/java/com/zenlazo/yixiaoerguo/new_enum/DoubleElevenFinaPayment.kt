/*
 * A single property key, sourceEntrance_var, whose desId repeats its name.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class DoubleElevenFinaPayment(val desId: String) {
    sourceEntrance_var("sourceEntrance_var")
}
