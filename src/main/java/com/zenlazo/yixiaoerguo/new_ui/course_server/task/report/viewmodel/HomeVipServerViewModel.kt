/*
 * Works out which VIP stage should be shown expanded, and marks stages along the way. The injected
 * repository is held but not called here. refreshTasksData is an extension declared inside the
 * view model, so it can only be called with the view model in scope. It uses indexIfIncomplete for
 * each stage.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import com.zenlazo.yixiaoerguo.new_beans.vip_server.VipStage
import com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.repository.VipServerRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class HomeVipServerViewModel @Inject constructor(
    private val repository: VipServerRepository
) : ViewModel() {

    /**
     * Marks the stage with type 1 and returns its index when it still has uncompleted tasks, else null.
     */
    private fun indexIfIncomplete(i: Int, stage: VipStage): Int? {
        val totalNumber = stage.totalNumber ?: 0
        val completedNumber = stage.completedNumber ?: 0
        stage.type = 1
        return if (completedNumber >= totalNumber) {
            null
        } else i
    }

    /**
     * Returns the first stage holding a task whose id equals lastOpenItemId, or else the first
     * stage with uncompleted tasks. Example: stages [done, open, open] with no match give 1, and
     * stages 0 and 1 share isOpen.
     */
    fun List<VipStage>.refreshTasksData(
        isOpen: ObservableBoolean, lastOpenItemId: String?
    ): Int? {
        var index: Int? = null
        forEachIndexed { i, stage ->
            stage.tasks?.forEach { task ->
                if (task?.id == lastOpenItemId) {
                    index = i
                }
            }
            val temp = indexIfIncomplete(i, stage)
            // Once index is set, later stages are no longer opened.
            if (index == null) {
                isOpen.set(true)
                stage.open = isOpen
                index = temp
            }
            // Runs for every stage, whether or not index is already set.
            stage.addSub()
        }
        return index
    }
}
