/*
 * Exposes course-detail loading, booking and cancel-all as LiveData whose coroutine blocks collect
 * repository flows and re-emit their results. The course id stored by fetchCourseDetail is shared
 * state that bespeak reads, so fetchCourseDetail must run first.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_detail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.zenlazo.yixiaoerguo.home.moudle.NewCourseDetailEntity
import com.zenlazo.yixiaoerguo.new_ui.course_detail.data.CourseDetailRepository
import com.zenlazo.yixiaoerguo.result.Resource
import com.zenlazo.yixiaoerguo.result.DetailCallback
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class CourseDetailShareViewModel : ViewModel() {
    /**
     * Holds the last requested course id and stays empty until fetchCourseDetail runs.
     */
    private val courseIdLiveData = MutableLiveData<String>()
    private val loadingLiveData = MutableLiveData<Boolean>()
    private val repository = CourseDetailRepository()

    // Notifies the callback when loading the course detail starts and when it completes
    fun fetchCourseDetail(
        courseId: String,
        callback: DetailCallback?
    ): LiveData<Resource<NewCourseDetailEntity>> = liveData {
        courseIdLiveData.value = courseId
        // onStart fires before the repository flow emits, and onCompletion fires after it ends,
        // normally or with an error.
        repository.fetchCourseDetail(courseId)
            .onStart { callback?.onFetchStart() }
            .onCompletion { callback?.onFetchComplete() }
            .collect { emit(it) }
    }

    fun bespeak(bespeak: Boolean): LiveData<Any?> = liveData {
        // With no stored id the block ends without emitting; otherwise a Failure emits its
        // throwable and sets the flag false, and a Success emits its data and sets it true.
        courseIdLiveData.value?.let { repository.bespeakListen(it,bespeak).collect {
            when(it){
                is Resource.Failure -> {
                    loadingLiveData.postValue(false)
                    emit(it.throwable)
                }
                is Resource.Success->{
                    loadingLiveData.postValue(true)
                    emit(it.data)
                }
            } } }
    }

    // Emits true once the repository reports success
    fun cancelAll(): LiveData<Boolean> = liveData {
        repository.cancelAll().collect { result ->
            if (result is Resource.Failure) {
                result.throwable
            }
            if (result is Resource.Success) {
                result.data
                emit(true)
            }
        }
    }
}
