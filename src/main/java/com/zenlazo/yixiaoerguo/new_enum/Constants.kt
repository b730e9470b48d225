/*
 * Holds one shared compile-time constant, MAX_TYPE, equal to 16.
 */
package com.zenlazo.yixiaoerguo.new_enum

interface Constants {
    companion object {
        const val MAX_TYPE = 16
    }
}
