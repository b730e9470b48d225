/*
 * Names three WeChat login states: failure, success and the login click.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class WechatLoginStatType {
    WECHAT_LOGIN_FAIL, WECHAT_LOGIN_SUCCESS, WECHAT_CLICK_LOGIN
}
