/*
 * Supplies a shared list callback of type (List<*>) -> Unit that ignores whatever list it
 * receives.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.a_base

object ListNoOpConsumer : (List<*>) -> Unit {

    override fun invoke(
        value: List<*>
    ) {
        // 空操作
    }
}
