/*
 * Three constants with no values: a login failure, a login success and a login click.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class WeBoLoginStatType {
    WEBO_LOGIN_FAIL, WEBO_LOGIN_SUCCESS, WEBO_CLICK_LOGIN
}
