/*
 * Four submission cases numbered 0 to 3. Common tasks put no-answer before wait-correct, while
 * upscale tasks reverse that order.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class CommitTaskType(val value: Int) {
    COMMON_TASK_NO_ANSWER(0),
    COMMON_TASK_WAIT_CORRECT(1),
    UPSCALE_TASK_WAIT_CORRECT(2),
    UPSCALE_TASK_NO_ANSWER(3)
}
