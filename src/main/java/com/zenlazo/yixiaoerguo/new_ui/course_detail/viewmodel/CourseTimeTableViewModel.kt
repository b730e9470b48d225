/*
 * Turns the repository's resource flow of a course's chapters into LiveData for the timetable
 * screen.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_detail.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.zenlazo.yixiaoerguo.new_ui.course_detail.data.CourseDetailRepository
import com.zenlazo.yixiaoerguo.new_ui.course_detail.data.NewChaptersEntity
import com.zenlazo.yixiaoerguo.result.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The timetable of a course: its chapters and their sections. */
@HiltViewModel
class CourseTimeTableViewModel @Inject constructor(
    private val repository: CourseDetailRepository
) : ViewModel() {

    /**
     * Each call returns a new LiveData whose block runs while it is observed. Only successful
     * results are emitted, so loading and error states never reach the observer.
     */
    fun fetchCourseChapter(courseId: String) = liveData<NewChaptersEntity> {
        repository.fetchCourseChapter(courseId).collect { if (it is Resource.Success) emit(it.data) }
    }
}
