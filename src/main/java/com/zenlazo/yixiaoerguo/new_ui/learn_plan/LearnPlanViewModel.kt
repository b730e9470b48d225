/*
 * Turns learning-plan actions for a course into repository calls and hands results back through
 * callbacks. Each request method builds its parameter maps with buildParams and launches in
 * viewModelScope. It then collects the repository flow with collectLatest and reacts only to
 * Resource.Success. Fetched plan items become LearnPlanOneVo objects, and completion records
 * become a LocalDate-keyed Point map for the calendar, which mergePoints can combine with an
 * earlier map. Three LiveData fields hold the selected date, whether a plan exists and a jump
 * flag, all set through postValue.
 */
package com.zenlazo.yixiaoerguo.new_ui.learn_plan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenlazo.yixiaoerguo.network.RequestBodyFactory
import com.zenlazo.yixiaoerguo.new_ui.learn_plan.data.LearnPlanCompStatusFo
import com.zenlazo.yixiaoerguo.new_ui.learn_plan.data.LearnPlanOneFo
import com.zenlazo.yixiaoerguo.new_ui.learn_plan.data.LearnPlanOneVo
import com.zenlazo.yixiaoerguo.new_ui.learn_plan.data.Point
import com.zenlazo.yixiaoerguo.result.Resource
import com.zenlazo.yixiaoerguo.utils.TimeUtils
import com.zenlazo.yixiaoerguo.utils.ToastUtils2
import com.zenlazo.yixiaoerguo.utils.LogUtils2
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.joda.time.LocalDate

/**
 * Hilt builds this with the repository injected. Work launched in viewModelScope is cancelled when
 * the ViewModel is cleared.
 */
@dagger.hilt.android.lifecycle.HiltViewModel
class LearnPlanViewModel @Inject constructor(
    private var learnPlanRepository: LearnPlanRepository
) : ViewModel() {

    // 绑定当前选中的日期
    private val _currentSelectDateObservable = MutableLiveData<String>()
    val currentSelectDateObserver: LiveData<String> get() = _currentSelectDateObservable

    // 绑定是否有学习计划
    private val _isHavePlan = MutableLiveData<Boolean>()
    val isHavePlan: LiveData<Boolean> get() = _isHavePlan

    // 绑定是否需要跳转日期
    private val _JumpDate = MutableLiveData<Boolean>()
    val jumpDate: LiveData<Boolean> get() = _JumpDate

    /**
     * The pairs are spread into a new HashMap in order, so if a key repeats, the later pair's
     * value wins.
     */
    private fun buildParams(vararg params: Pair<String, Any>): HashMap<String, Any> =
        hashMapOf(*params)

    /**
     * 把列表转成VO
     */
    private fun toVoList(learnPlanListFo: List<LearnPlanOneFo>): List<LearnPlanOneVo> {
        // Copies the six fields of each item one by one, keeping the input order. An empty input
        // gives an empty list.
        val list = mutableListOf<LearnPlanOneVo>()
        learnPlanListFo.forEach {
            list.add(LearnPlanOneVo().apply {
                this.id = it.id
                this.content = it.content
                this.status = it.status
                this.timeToComplete = it.timeToComplete
                this.completeTime = it.completeTime
                this.type = it.type
            })
        }
        return list
    }

    /**
     * 把计划完成度信息转成日历要求的格式
     */
    private fun toPointMap(planCompInfoList: List<LearnPlanCompStatusFo>?): HashMap<LocalDate, Point> {
        val pointMap = hashMapOf<LocalDate, Point>()
        // A null input list yields an empty map rather than an error.
        planCompInfoList?.forEach {
            LogUtils2.log("LearnPlanViewModel", "$it")
            // A null count counts as 0, and entries with no tasks are skipped, so those dates get
            // no point at all.
            val count = it.count ?: 0
            if (count > 0) {
                val completeCount = it.completeCount ?: 0
                val point = Point().apply {
                    // The day counts as complete once completed tasks reach the task count. For
                    // example, count 3 with completeCount 3 gives true, while completeCount 2
                    // gives false.
                    this.comp = completeCount >= count
                    this.date = it.id
                }
                // If LocalDate(point.date) throws, that entry is left out of the map and an error toast is
                // shown. The loop then goes on with the next entry.
                try {
                    // If two entries parse to the same date, the later one replaces the earlier
                    // one in the map.
                    pointMap[LocalDate(point.date)] = point
                } catch (e: Exception) {
                    ToastUtils2.error("日期格式异常")
                }
            }
        }
        return pointMap
    }

    /**
     * 修改一个计划任务的完成状态
     */
    fun updateStatus(
        courseId: String,
        taskId: String,
        status: Int,
        onSuccess: (() -> Unit)? = null,
    ) {
        viewModelScope.launch {
            // The status is sent as an Int together with both ids in one JSON body.
            learnPlanRepository.updateLearnPlanStatus(
                RequestBodyFactory.mapJsonBody(
                    buildParams(
                        "courseId" to courseId,
                        "taskId" to taskId,
                        "status" to status
                    )
                )
            ).collectLatest { result ->
                if (result is Resource.Success) {
                    val data = result.data
                    // onSuccess runs on each Success emission. Loading and error results are
                    // ignored without notice.
                    onSuccess?.invoke()
                }
            }
        }
    }

    /**
     * 新建一条学习计划
     */
    fun createOne(
        content: String,
        courseId: String,
        timeToComp: String,
        onSuccess: (() -> Unit)? = null,
    ) {
        viewModelScope.launch {
            // timeToComp is converted to milliseconds by TimeUtils.toMillis before it goes into
            // the JSON body, as the server field timeToComplete.
            learnPlanRepository.createLearnPlanOne(
                RequestBodyFactory.mapJsonBody(
                    buildParams(
                        "content" to content,
                        "courseId" to courseId,
                        "timeToComplete" to TimeUtils.toMillis(timeToComp)
                    )
                )
            ).collectLatest { result ->
                if (result is Resource.Success) {
                    val data = result.data
                    onSuccess?.invoke()
                }
            }
        }
    }

    /**
     * 修改一条学习计划
     */
    fun updateOne(
        id: String,
        content: String,
        timeToComp: String,
        onSuccess: (() -> Unit)? = null,
    ) {
        viewModelScope.launch {
            // The id goes in a separate parameter map, while only content and the converted time
            // go in the JSON body.
            learnPlanRepository.updateLearnPlanOne(
                buildParams("id" to id),
                RequestBodyFactory.mapJsonBody(
                    buildParams(
                        "content" to content,
                        "timeToComplete" to TimeUtils.toMillis(timeToComp)
                    )
                )
            ).collectLatest { result ->
                if (result is Resource.Success) {
                    val data = result.data
                    onSuccess?.invoke()
                }
            }
        }
    }

    /**
     * 删除一条学习计划
     */
    fun deleteOne(
        id: String,
        onSuccess: (() -> Unit)? = null,
    ) {
        viewModelScope.launch {
            // Deletion sends only the id map, with no request body.
            learnPlanRepository.deleteLearnPlanOne(
                buildParams("id" to id)
            ).collectLatest { result ->
                if (result is Resource.Success) {
                    val data = result.data
                    onSuccess?.invoke()
                }
            }
        }
    }

    /**
     * 获取完成度信息
     */
    fun getCompInfo(
        courseId: String,
        startTime: String,
        endTime: String,
        planCompInfoList: ((pointMap: HashMap<LocalDate, Point>) -> Unit)? = null,
    ) {
        viewModelScope.launch {
            // Both range bounds are converted to milliseconds, so the strings must be in a format
            // TimeUtils.toMillis accepts.
            learnPlanRepository.getLearnPlanCompInfo(
                buildParams(
                    "courseId" to courseId,
                    "startTime" to TimeUtils.toMillis(startTime),
                    "endTime" to TimeUtils.toMillis(endTime)
                )
            ).collectLatest { result ->
                if (result is Resource.Success) {
                    // If the success carries null data, toPointMap returns an empty map and the
                    // callback still runs with it.
                    val data = toPointMap(result.data)
                    planCompInfoList?.invoke(data)
                }
            }
        }
    }

    /**
     * 获取学习计划列表
     */
    fun getList(
        courseId: String,
        startTime: String,
        endTime: String,
        onStart: (() -> Unit)? = null,
        onComp: (() -> Unit)? = null,
        learnPlanListVo: ((list: List<LearnPlanOneVo>) -> Unit)? = null,
    ) {
        viewModelScope.launch {
            learnPlanRepository.getLearnPlanList(
                buildParams(
                    "courseId" to courseId,
                    "startTime" to TimeUtils.toMillis(startTime),
                    "endTime" to TimeUtils.toMillis(endTime)
                )
            ).onStart {
                // Runs before the flow starts emitting, so the caller can show a loading state.
                onStart?.invoke()
            }.onCompletion {
                // Runs when the flow ends, whether it finishes normally, fails or is cancelled, so
                // a loading state is always cleared.
                onComp?.invoke()
            }.collectLatest { result ->
                if (result is Resource.Success) {
                    // If the data or its list is null, learnPlanListVo is not called at all.
                    result.data?.list?.let {
                        val data = toVoList(it)
                        learnPlanListVo?.invoke(data)
                    }
                }
            }
        }
    }

    /**
     * 把日期定位到指定月份，大于当月的最后一天时取最后一天
     * @param changeYear
     * @param changeMonth
     * @param previousMonthDates
     *
     * @return 需要定位的日期
     */
    fun clampToMonth(
        changeYear: Int, changeMonth: Int, previousMonthDates: LocalDate
    ): LocalDate {
        // Only the day of previousMonthDates is used; its own year and month are ignored in favour
        // of changeYear and changeMonth.
        val numDays = TimeUtils.daysInMonth("$changeYear-$changeMonth")
        // When the value from dayOfMonth is greater than numDays, the last day of the target month is
        // used instead. For example, with changeMonth 2, a 28-day month and dayOfMonth giving 31, the
        // string is built with day 28. Month and day are not zero-padded.
        return if (previousMonthDates.dayOfMonth > numDays) {
            //大于当月的最后一天
            LocalDate("$changeYear-$changeMonth-$numDays")
        } else {
            LocalDate(
                "$changeYear-$changeMonth-${previousMonthDates.dayOfMonth
                }"
            )
        }
    }

    fun setCurrentSelectDate(date: String) {
        // postValue lets this be called from any thread. If several values are posted before the
        // main thread runs, observers see only the last one.
        _currentSelectDateObservable.postValue(date)
    }

    fun setHavePlan(isHavePlan: Boolean) {
        // Posted like the selected date, so rapid repeated calls can collapse into the final
        // value.
        _isHavePlan.postValue(isHavePlan)
    }

    fun setJumpDate(jumpDate: Boolean) {
        // Same postValue behaviour, so observers may not see every toggle.
        _JumpDate.postValue(jumpDate)
    }

    /**
     * 合并途中的红点展示
     */
    fun mergePoints(
        currentPointMap: HashMap<LocalDate, Point>,
        map: HashMap<LocalDate, Point>,
    ): HashMap<LocalDate, Point> {
        // The result is a new map, so neither input map is changed.
        val mergeMap = hashMapOf<LocalDate, Point>()
        mergeMap.putAll(currentPointMap)
        // Entries from map overwrite entries in currentPointMap for the same date. For example, if
        // both hold a given day, the point from map is kept.
        mergeMap.putAll(map)
        return mergeMap
    }

}
