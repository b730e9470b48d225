/*
 * Exposes a book's report as LiveData for a screen to observe, and only successful repository
 * results reach it.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.zenlazo.yixiaoerguo.new_beans.vip_server.HighEndReportInfo
import com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.repository.VipServerRepository
import com.zenlazo.yixiaoerguo.result.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The report of a VIP book: how many tasks of each stage are done. */
@HiltViewModel
class VipServerReportViewModel @Inject constructor(
    private val repository: VipServerRepository
) : ViewModel() {

    /**
     * Each call builds a new LiveData whose collection starts once it is observed. Loading and
     * error results are not emitted.
     */
    fun fetchReport(bookId: String) = liveData<HighEndReportInfo> {
        repository.fetchHighEndReportInfo(bookId).collect { if (it is Resource.Success) emit(it.data) }
    }
}
