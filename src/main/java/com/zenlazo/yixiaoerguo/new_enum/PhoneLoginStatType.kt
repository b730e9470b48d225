/*
 * Five phone login events with no value, from code request to success.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class PhoneLoginStatType {
    PHONE_LOGIN_FAIL, PHONE_CLICK_GET_VERIFICATION, PHONE_CLICK_LOGIN, PHONE_LOGIN_SUCCESS, PHONE_PHONE_CHANGE
}
