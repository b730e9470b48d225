/*
 * QQ login events with no value: fail, success and login click.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class QQLoginStatType {
    QQ_LOGIN_FAIL, QQ_LOGIN_SUCCESS, QQ_CLICK_LOGIN
}
