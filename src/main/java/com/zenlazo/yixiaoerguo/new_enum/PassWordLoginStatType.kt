/*
 * Password login outcomes as bare constants: fail or success.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class PassWordLoginStatType {
    PASSWORD_LOGIN_FAIL, PASSWORD_LOGIN_SUCCESS
}
