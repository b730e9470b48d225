/*
 * Supplies lifecycle-bound LiveData for a child's task report: a high-end report, bar chart
 * entries for task progress, and a task list for a chosen date. Each fetch method starts a
 * liveData block that collects a repository Flow of Resource values. It then either emits the data
 * or calls the caller's empty callback. Building bar entries also rescales maxY from the largest
 * value, so maxY is current only once the entries have been emitted.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.github.mikephil.charting.data.BarEntry
import com.zenlazo.yixiaoerguo.new_beans.vip_server.BarReportInfo
import com.zenlazo.yixiaoerguo.new_beans.vip_server.HighEndChildTask
import com.zenlazo.yixiaoerguo.new_beans.vip_server.HighEndReportInfo
import com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.repository.VipServerRepository
import com.zenlazo.yixiaoerguo.prefs.AppPrefs
import com.zenlazo.yixiaoerguo.result.Resource
import com.zenlazo.yixiaoerguo.result.DetailCallback
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart

class ChildTaskReportViewModel @Inject constructor(
    private val repository: VipServerRepository
) : ViewModel() {

    //当前时间
    var currentDateTime: Long? = null

    //Y轴最大值的设置
    private var addThresholdValue = 8
    private var mulThresholdValue = 1

    //Y轴最大值和label的个数
    var maxY = 10
        private set
    private var yLabelCount = 3

    val initialYLabel = 3

    /**
     * Successful progress results are appended here, never cleared, so each call adds to what
     * earlier calls stored.
     */
    var barReportInfos: MutableList<BarReportInfo> = mutableListOf()
        private set

    //柱状图选中的索引
    val selectBarChartIndex: MutableLiveData<Long> = MutableLiveData()

    //根据数值重新设置Y轴最大值
    private fun adjustYLabel(value: Int) {
        // At 10 or below, maxY keeps its previous value, which starts at 10 and does not shrink
        // after a larger value. For example, 23 gives remainder 3 and multiplier 1, so maxY is 30.
        // 28 gives remainder 8, so maxY is 40. 30 gives remainder 0, so maxY is 50.
        if (value > 10) { //Y轴根据数据量改变
            val remainder = value % 10
            if (remainder in 1 until addThresholdValue) {
                mulThresholdValue = 1
            }
            if (remainder >= addThresholdValue || remainder == 0) {
                mulThresholdValue = 2
            }
            maxY = (value / 10 + mulThresholdValue) * 10
        }
    }

    //创建统计数据
    private fun buildBarEntries(reports: List<BarReportInfo>?): List<BarEntry> {
        if (reports != null) {
            val entries = mutableListOf<BarEntry>()
            // A null y counts as 0. An empty list yields 0, so maxY is left alone.
            adjustYLabel(reports.maxOfOrNull { it.y ?: 0 } ?: 0)
            reports.forEachIndexed { index, report ->
                val value = report.y ?: 0
                // The x value is the list position, so bars follow the order of the reports.
                entries.add(BarEntry(index.toFloat(), value.toFloat()))
            }
            return entries
        }
        return mutableListOf()
    }

    fun fetchHighEndReport(bookId: String, callback: DetailCallback?, empty: () -> Unit): LiveData<HighEndReportInfo> =
        liveData {

            // onLoading fires before the first result. Exceptions from upstream go only to
            // onError, and nothing is emitted for them.
            repository.fetchHighEndReportInfo(bookId).onStart {
                callback?.onLoading()
            }.catch {
                callback?.onError()
            }.collect{ result ->
                if (result is Resource.Success){
                    val data : HighEndReportInfo = result.data

                    val map = data.homeworkMap

                    // Both a null and an empty homeworkMap call empty. Only a non-empty map
                    // reaches observers.
                    if (null==map){
                        empty.invoke()
                        return@collect
                    }
                    else if (map.isNotEmpty()){
                        emit(data)
                    }else{
                        empty.invoke()
                    }


                }
                if (result is Resource.Failure)
                    // A Failure whose error is null triggers neither empty nor an emit.
                    result.error?.let {
                        empty.invoke()
                        return@collect
                    }

            }
        }


    fun fetchTaskProgressCount(bookId: String, type: Int): LiveData<List<BarEntry>> =
        liveData {

            val map = HashMap<String, Any>()
            map["bookId"] = bookId
            // The progress count always asks for the current time, whereas
            // fetchTaskProgressCountComp passes the selected time.
            map["date"] = System.currentTimeMillis()
            map["type"] = type
            map["userId"] = AppPrefs.getUserId()
            repository.fetchTaskProgressCount(map).collect { result ->

                if (result is Resource.Success) {
                    val barReportInfoList: List<BarReportInfo> = result.data
                    barReportInfos.addAll(barReportInfoList)
                    val barEntries = buildBarEntries(barReportInfoList)
                    emit(barEntries)

                }
                if (result is Resource.Failure) {
                    // Emitting an empty list on failure lets observers clear the chart instead of
                    // keeping old bars.
                    result.error?.let{
                            val barEntries = mutableListOf<BarEntry>()
                            emit(barEntries)
                            return@collect
                        }
                }
            }
        }

    fun fetchTaskProgressCountComp(bookId: String, type: Int, selectTime: Long, empty: () -> Unit): LiveData<List<HighEndChildTask>> =
        liveData {

            val map = HashMap<String, Any>()
            map["bookId"] = bookId
            map["date"] = selectTime
            map["type"] = type
            map["userId"] = AppPrefs.getUserId()
            repository.fetchTaskProgressCountComp(map).collect { result ->


                if (result is Resource.Success) {
                    val list = result.data
                    // An empty list calls empty and is still emitted, so observers also receive
                    // the empty result.
                    if (list.isEmpty()){
                        empty.invoke()
                    }
                    emit(list)

                }
                if (result is Resource.Failure) {
                    result.error?.let{
                        empty.invoke()
                            return@collect
                        }
                }
            }
        }

}
