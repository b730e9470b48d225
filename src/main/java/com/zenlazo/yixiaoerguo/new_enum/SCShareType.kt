/*
 * Share kinds 0 and 1: graduation certificate or sign-in.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class SCShareType(val value: Int) {
    GRADUATION_CERTIFICATE(0),
    SIGN_IN(1)
}
