/*
 * Contract through which AssignmentTaskStarter hands a successfully parsed started-task entity to
 * its caller.
 */
package com.zenlazo.yixiaoerguo.new_utils.learning

import com.zenlazo.yixiaoerguo.new_beans.AssignmentTaskStartEntity

interface AssignmentTaskStartCallback {
    fun onTaskStarted(taskData: AssignmentTaskStartEntity)
}
