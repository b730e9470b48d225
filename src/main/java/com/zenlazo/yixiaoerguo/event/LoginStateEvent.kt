/*
 * Reports a success flag and a nullable LoginType over EventBus.
 */
package com.zenlazo.yixiaoerguo.event

import com.zenlazo.yixiaoerguo.new_enum.LoginType

class LoginStateEvent(val isSuccess: Boolean, val loginType: LoginType?) : BaseModel()
