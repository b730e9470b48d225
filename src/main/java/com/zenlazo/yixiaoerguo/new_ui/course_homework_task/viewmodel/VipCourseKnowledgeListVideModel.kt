/*
 * Loads three things for a VIP book, each as LiveData that emits only successful results: the
 * course name, the study plan flattened into list rows, and the chapters. toRows does the
 * flattening that the task list's adapter relies on.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_homework_task.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zenlazo.yixiaoerguo.di.viewmodel.VipTaskCourseRepository
import com.zenlazo.yixiaoerguo.new_beans.knowledge.CourseChapter
import com.zenlazo.yixiaoerguo.new_ui.course_homework_task.data.VipTaskGroup
import com.zenlazo.yixiaoerguo.new_ui.course_homework_task.data.VipTaskGroupVo
import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.data.KnowledgeRepository
import com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.repository.VipServerRepository
import com.zenlazo.yixiaoerguo.result.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** A VIP book's study plan as list rows (each stage, then its tasks) and its chapters. */
@HiltViewModel
class VipCourseKnowledgeListVideModel @Inject constructor(
    private val courseRepository: VipTaskCourseRepository,
    private val knowledgeUseCase: KnowledgeRepository,
    private val reportUseCase: VipServerRepository
) : ViewModel() {

    fun queryCourseName(bookId: String) = liveData {
        // A course without a name emits an empty string instead of null.
        knowledgeUseCase.queryCourseDetailNoProductAsync(bookId).collect { if (it is Resource.Success) emit(it.data.name ?: "") }
    }

    fun fetchTaskRows(bookId: String) = liveData {
        // The repository takes its parameters as a map keyed by bookId.
        courseRepository.fetchTaskChapter(hashMapOf<String, Any>("bookId" to bookId)).collect {
            if (it is Resource.Success) emit(toRows(it.data))
        }
    }

    fun queryChapters(bookId: String) = liveData<List<CourseChapter>> {
        courseRepository.queryChaptersTags(bookId).collect { if (it is Resource.Success) emit(it.data) }
    }

    companion object {
        /** A stage with tasks is an open group (type 1) followed by its tasks; one without is type 31. */
        fun toRows(groups: List<VipTaskGroup>): List<MultiItemEntity> {
            val rows = mutableListOf<MultiItemEntity>()
            // For example, stage A with tasks t1 and t2, and stage B with none, give the rows
            // A(1), t1, t2, B(31), in that order.
            for (group in groups) {
                val tasks = group.tasks.orEmpty()
                val row = VipTaskGroupVo(group.groupName, if (tasks.isEmpty()) 31 else 1)
                rows.add(row)
                for (task in tasks) {
                    // Writes the stage name into each task, so a task row carries its stage. This
                    // changes the objects the caller passed in.
                    task.groupName = group.groupName
                    row.addSubItem(task)
                    // Each task is both a sub-item of its stage and a row of its own, so the list
                    // starts fully open.
                    rows.add(task)
                }
                // The stage is marked expanded to match the tasks already placed after it in the
                // rows.
                row.isExpanded = tasks.isNotEmpty()
            }
            return rows
        }
    }
}
