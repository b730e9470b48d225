package com.zenlazo.yixiaoerguo.mine.sobotservice

import android.app.Activity
import android.os.Bundle

/** The online customer-service entrance: opens the chat with no course attached and closes. */
class SobotMainActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        openChat(this, null, null)
        finish()
    }
}
