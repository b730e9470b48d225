/*
 * Turns the repository's course-service stream into LiveData for a screen to observe, and only
 * successful results reach observers.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.zenlazo.yixiaoerguo.new_beans.knowledge.CourseServiceDisplays
import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.data.KnowledgeRepository
import com.zenlazo.yixiaoerguo.result.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The services that come with a course. */
@HiltViewModel
class CourseServerViewModel @Inject constructor(
    private val repository: KnowledgeRepository
) : ViewModel() {

    /**
     * Each call builds a new LiveData whose collection starts once it is observed. Loading and
     * error resources are not emitted.
     */
    fun fetchCourseService(courseId: String) = liveData<CourseServiceDisplays> {
        repository.fetchCourseServiceAsync(courseId).collect { if (it is Resource.Success) emit(it.data) }
    }
}
