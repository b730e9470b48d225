/*
 * Loads a university's retest score lines as a paged list, along with the year, master-type and
 * discipline options used to filter them. The filter endpoint fills a year list and a per-year
 * master-type map, and the discipline endpoint fills a discipline list; both reach the UI through
 * read-only LiveData. The setters only record the chosen filters; fetchRetestScoreLine then copies
 * them into the shared paging query map and hands results to the paging base class. Set filters
 * before calling fetchRetestScoreLine, since it reads them when called.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.college_home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenlazo.yixiaoerguo.result.Resource
import com.zenlazo.yixiaoerguo.core.list.PagedListViewModel
import com.zenlazo.yixiaoerguo.new_beans.college_repos.Disciplines
import com.zenlazo.yixiaoerguo.new_beans.college_repos.RetestScoreLine
import com.zenlazo.yixiaoerguo.new_beans.college_repos.RetestScoreLineList
import com.zenlazo.yixiaoerguo.new_enum.ConstantId
import com.zenlazo.yixiaoerguo.new_enum.MasterType
import com.zenlazo.yixiaoerguo.new_ui.college.a_base.masterTypeOf
import com.zenlazo.yixiaoerguo.new_ui.college.data.repository.CollegeReposRepository
import com.zenlazo.yixiaoerguo.utils.ToastUtils2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

@HiltViewModel
class RetestScoreLineViewModel @Inject constructor(
    private val collegeReposRepository: CollegeReposRepository,
) :
    PagedListViewModel<RetestScoreLineList, RetestScoreLine>() {

    /**
     * Maps each raw master value through masterTypeOf, keeping the order; a null list gives an
     * empty list rather than null.
     */
    private fun toMasterTypes(masters: List<Int>?): List<MasterType> {
        val out = mutableListOf<MasterType>()
        masters?.forEach { value ->
            out.add(value.masterTypeOf())
        }
        return out
    }

    private var mUniversityId: String = ""

    //已执行筛选的筛选项
    private var performFilterYearValue: Int = 0
    /**
     * fetchRetestScoreLine sends the master parameter only when this is above zero; zero or below
     * drops it from the query.
     */
    private var performFilterMasterValue: Int = MasterType.ALL.value
    private var performFilterDisciplinesId: String = ""

    private var yearsFilterLiveData: MutableLiveData<List<Int>> = MutableLiveData()
    /**
     * Keyed by year and filled by fetchRetestScoreFilter. It is never cleared, so entries from
     * earlier calls stay, and a year repeated in one response keeps its last masters list.
     */
    private val masterMap = mutableMapOf<Int, List<MasterType>>()
    private var disciplinesLiveData: MutableLiveData<List<Disciplines>> = MutableLiveData()


    /**
     * Only a Success with non-null data updates the discipline list; failures and other states
     * leave the previous value in place.
     */
    fun fetchRetestScoreDiscipline(universityId: String, yearValue: Int, masterValue: Int) {
        val queryParams = mutableMapOf<String, Any>()
        queryParams["universityId"] = universityId
        queryParams["year"] = yearValue
        queryParams["master"] = masterValue

        viewModelScope.launch {
            collegeReposRepository.fetchRetestScoreDiscipline(queryParams)
                .onStart {
                    setLoading(true)
                }
                .onCompletion { setLoading(false) }
                .collect { resource ->
                    if (resource is Resource.Success) {
                        resource.data?.let { disciplines ->
                            disciplinesLiveData.value = disciplines
                        }
                    }
                }
        }
    }

    fun fetchRetestScoreFilter(universityId: String) {
        val queryParams = mutableMapOf<String, Any>()
        queryParams["universityId"] = universityId
        viewModelScope.launch {
            collegeReposRepository.fetchRetestScoreFilter(queryParams)
                .onStart {
                    setLoading(true)
                }
                .onCompletion { setLoading(false) }
                .collect { resource ->
                    if (resource is Resource.Success) {
                        val data = resource.data
                        val yearsList = mutableListOf<Int>()
                        // Null entries are skipped. Duplicate years stay in the year list in
                        // response order, while the map keeps one entry per year.
                        data?.forEach { filter ->
                            if (filter != null) {
                                yearsList.add(filter.year)
                                masterMap[filter.year] = toMasterTypes(filter.masters)
                            }
                        }
                        // This runs for every Success, so a Success with null data publishes an
                        // empty year list.
                        yearsFilterLiveData.value = yearsList
                    }
                }
        }
    }

    /**
     * 获取复试分数线
     * @param universityId 大学id
     */
    fun fetchRetestScoreLine(isRefresh: Boolean, universityId: String) {
        // This runs before the blank check, so it still happens when the request is abandoned for
        // a blank id.
        fillQueryParams(isRefresh)
        if (universityId.isBlank()) {
            ToastUtils2.show("universityId不能为空")
            return
        }
        loadRefreshQuesMap.put("universityId", universityId)
        //筛选条件变更时，飞存在筛选条件时，移除筛选项参数
        if (performFilterYearValue > 0) {
            // For example, a year of 2023 is put, while 0 removes the key. Removing it, rather
            // than just not setting it, keeps an earlier call's value from staying in the reused
            // map.
            loadRefreshQuesMap.put("year", performFilterYearValue)
        } else {
            loadRefreshQuesMap.remove("year")
        }
        if (performFilterMasterValue > 0) {
            loadRefreshQuesMap.put("master", performFilterMasterValue)
        } else {
            loadRefreshQuesMap.remove("master")
        }
        if (performFilterDisciplinesId.isNotBlank()) {
            // Both a blank id and ConstantId.ALL mean no discipline filter, so the key is dropped
            // in either case.
            if (performFilterDisciplinesId == ConstantId.ALL.id) {
                loadRefreshQuesMap.remove("disciplineId") // 不选则查全部
            } else {
                loadRefreshQuesMap.put("disciplineId", performFilterDisciplinesId)
            }
        } else {
            loadRefreshQuesMap.remove("disciplineId")
        }

        viewModelScope.launch {
            // collectLatest cancels handling of an earlier emission when a newer one arrives.
            // Resource states other than Success and Failure are ignored.
            collegeReposRepository.fetchRetestScoreLine(loadRefreshQuesMap)
                .onStart {
                    setLoading(true)
                }
                .onCompletion { setLoading(false) }
                .collectLatest { resource ->
                    when (resource) {
                        is Resource.Success -> {
                            dealLoadRefreshSuccess(isRefresh, resource.data)
                        }

                        is Resource.Failure -> {
                            onLoadRefreshFailed(isRefresh, resource.throwable)
                        }

                        else -> {}
                    }
                }
        }
    }

    val disciplines: LiveData<List<Disciplines>>
        get() = disciplinesLiveData

    val yearFilter: LiveData<List<Int>>
        get() = yearsFilterLiveData

    /**
     * Returns null for any year that no filter response has listed.
     */
    fun getMastersByYear(yearValue: Int): List<MasterType>? {
        return masterMap[yearValue]
    }

    /**
     * These setters only store values; no request is made until fetchRetestScoreLine is called.
     */
    fun setDisciplinesId(disciplinesId: String) {
        performFilterDisciplinesId = disciplinesId
    }

    fun setMasterValue(masterValue: Int) {
        performFilterMasterValue = masterValue
    }

    fun setYearValue(yearValue: Int) {
        performFilterYearValue = yearValue
    }

    fun setUniversityId(universityId: String) {
        mUniversityId = universityId
    }
}
