/*
 * Hides starting an activity from an Intent behind one method.
 */
package com.zenlazo.yixiaoerguo.new_utils.intent

import android.content.Intent

interface IntentStarter {
    fun startActivity(intent: Intent)
}
