/*
 * Exposes a teacher's courses as paged data: loadCourses gets a page flow from TeacherRepository
 * for the teacher and request map, then caches it in viewModelScope.
 */
package com.zenlazo.yixiaoerguo.new_ui.teacher.viewmodels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.zenlazo.yixiaoerguo.home.moudle.CourseEntity
import com.zenlazo.yixiaoerguo.new_ui.teacher.data.TeacherRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class TeacherCourseViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val repository: TeacherRepository
) : ViewModel() {

    fun loadCourses(
        teacherId: String,
        requestMap: HashMap<String, Any>
    ): Flow<PagingData<CourseEntity.ListBean>> {
        // cachedIn keeps loaded pages while the ViewModel lives, so re-collecting after rotation
        // reuses them instead of reloading.
        return repository.fetchCoursePages(teacherId, requestMap).cachedIn(viewModelScope)
    }
}
