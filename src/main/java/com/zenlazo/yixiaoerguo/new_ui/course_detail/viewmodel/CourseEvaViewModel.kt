/*
 * Hands a course's evaluations to the screen as a paged flow taken from the repository.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_detail.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.zenlazo.yixiaoerguo.new_ui.course_detail.data.CourseDetailRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The evaluations of a course, a page at a time. */
@HiltViewModel
class CourseEvaViewModel @Inject constructor(
    private val repository: CourseDetailRepository
) : ViewModel() {

    /**
     * cachedIn keeps loaded pages in viewModelScope, so a screen that collects again reuses them.
     * Each call builds a new flow with an empty query map.
     */
    fun fetchCourseEvas(courseId: String) =
        repository.fetchCourseEvas(courseId, hashMapOf()).cachedIn(viewModelScope)
}
