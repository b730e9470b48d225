/*
 * Supplies a shared no-argument callback that does nothing when invoked.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.a_base

object NoOpAction : () -> Unit {

    override fun invoke() {
        // 空操作
    }
}
