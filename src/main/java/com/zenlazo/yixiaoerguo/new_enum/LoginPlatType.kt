/*
 * Five login methods as bare constants: phone, password, QQ, WeChat and Weibo.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class LoginPlatType {
    PHONE_LOGIN, PASSWORD_LOGIN, QQ_LOGIN, WECHAT_LOGIN, WEIBO_LOGIN
}
