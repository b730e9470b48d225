/*
 * Six login flow kinds with no value, including register and log out.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class LoginType {
    OAUTH_LOGIN, AUTH_CODE_LOGIN, PASSWORD_LOGIN, OTHER_LOGIN, REGISTER_LOGIN, LOG_OUT
}
