/*
 * Hilt-injected ViewModel that loads high-end info for a book from the repository and exposes it
 * both as a returned LiveData and through the shared mHighEndInfo. The setters must run before the
 * getters or fetchHighEndByStarted read the lateinit ids; otherwise an
 * UninitializedPropertyAccessException is thrown. fetchHighEndByStarted starts a task and pairs
 * its results with a separate fetch of the info.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.zenlazo.yixiaoerguo.new_beans.vip_server.HighEndInfo
import com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.repository.VipServerRepository
import com.zenlazo.yixiaoerguo.result.Resource
import com.zenlazo.yixiaoerguo.result.DetailCallback
import com.zenlazo.yixiaoerguo.result.callback.LoadResultCallBack
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

@HiltViewModel
class VipServerShareViewModel @Inject constructor(
    private val repository: VipServerRepository
) :
    ViewModel() {
    private lateinit var courseId: String
    private lateinit var bookId: String
    private lateinit var sourceEntrance: String
    /**
     * Both fetch methods post each successful result here, so observers of mHighEndInfo see the
     * latest one from either.
     */
    private val highEndInfo: MutableLiveData<HighEndInfo> = MutableLiveData()
    val mHighEndInfo: LiveData<HighEndInfo> = highEndInfo

    val mBookId: String
        get() = bookId

    val mCourseId: String
        get() = courseId

    val mSourceEntrance: String
        get() = sourceEntrance

    /**
     * Uses the bookId argument, not the stored field, and the liveData block only starts once the
     * result gains an active observer.
     */
    fun fetchHighEnd(bookId: String, loadCallBack: DetailCallback): LiveData<HighEndInfo> =
        liveData {
            repository.fetchHighEndInfo(bookId)
                .onStart {
                    loadCallBack.onLoadStart()
                }
                .onCompletion {
                    loadCallBack.onComplete()
                }
                .collectLatest { result ->
                    if (result is Resource.Success) {
                        highEndInfo.postValue(result.data)
                        emit(result.data)
                    }
                    if (result is Resource.Failure) {
                        result.error
                    }

                }
        }


    fun fetchHighEndByStarted(
        loadCallBack: DetailCallback,
        loadResultCallBack: LoadResultCallBack
    ): LiveData<HighEndInfo> {
        return liveData {
            // Reads the stored bookId, so setBookId must be called first.
            val highEndInfoFlow = repository.fetchHighEndInfo(this@VipServerShareViewModel.bookId)
            repository.startTask(this@VipServerShareViewModel.bookId)
                .onStart {
                    loadCallBack.onLoadStart()
                }
                .onCompletion {
                    loadCallBack.onComplete()
                }
                .combine(highEndInfoFlow) { startTaskResult, fetchHighEndInfoResult ->
                    if (startTaskResult is Resource.Success) {
                        startTaskResult.data
                        if (fetchHighEndInfoResult is Resource.Success) {
                            highEndInfo.postValue(fetchHighEndInfoResult.data)
                            emit(fetchHighEndInfoResult.data)
                        }
                    }
                    // If both results fail in one pairing, onFailure is called twice.
                    if (startTaskResult is Resource.Failure) {
                        startTaskResult.error
                        loadResultCallBack.onFailure()
                    }
                    if (fetchHighEndInfoResult is Resource.Failure) {
                        fetchHighEndInfoResult.error
                        loadResultCallBack.onFailure()
                    }

                }
                .collect()
        }
    }

    /**
     * A later call replaces the id for subsequent fetches.
     */
    fun setBookId(id: String) {
        bookId = id
    }

    fun setCourseId(courseId: String) {
        this.courseId = courseId
    }

    fun setSourceEntrance(sourceEntrance: String) {
        this.sourceEntrance = sourceEntrance
    }

}
