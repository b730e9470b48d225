/*
 * Loads a paged list of universities filtered by the user's chosen locations, feature levels and
 * school types, and publishes the total match count. The three setters only store selections;
 * fetchUniversityList reads them on each call, so a new selection takes effect on the next fetch.
 * Each fetch writes into the shared loadRefreshQuesMap and hands results to the PagedListViewModel
 * helpers.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.find_college

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenlazo.yixiaoerguo.result.Resource
import com.zenlazo.yixiaoerguo.core.list.PagedListViewModel
import com.zenlazo.yixiaoerguo.new_beans.college_repos.UniversityBean
import com.zenlazo.yixiaoerguo.new_beans.college_repos.UniversityListBean
import com.zenlazo.yixiaoerguo.new_ui.college.a_base.BaseBindingUtils
import com.zenlazo.yixiaoerguo.new_ui.college.data.repository.CollegeReposRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import javax.inject.Inject

@HiltViewModel
class FindCollegeViewModel @Inject constructor(
    private val collegeReposRepository: CollegeReposRepository
) : PagedListViewModel<UniversityListBean, UniversityBean>() {

    /**
     * 已经执行的筛选框条件
     */
    private val performFilterAddressIds = arrayListOf<String>()
    /**
     * Level selections are sent to the server under the "featureIds" key, not under a level key.
     */
    private val performFilterLevelIds = arrayListOf<String>()
    /**
     * 已经执行的筛选框条件-类型
     */
    private val performFilterTypeValues = arrayListOf<Int>()

    /**
     * 关于查询到的学校数量的显示值
     */
    private var foundCollegeAmountLive = MutableLiveData<Int>()
    val foundCollegeAmount :LiveData<Int> get() = foundCollegeAmountLive


    /**
     * Replaces the previous selection rather than appending to it; an empty list clears the type
     * filter on the next fetch.
     */
    fun setPerformFilterTypeValues(typeValues: List<Int>) {
        performFilterTypeValues.clear()
        performFilterTypeValues.addAll(typeValues)
    }

    /**
     * 获取大学列表数据
     */
    fun fetchUniversityList(isRefresh:Boolean) {
        fillQueryParams(isRefresh)

        // The countTotal flag is set on every request, refresh or load-more, so each response can
        // carry the total that feeds foundCollegeAmount.
        loadRefreshQuesMap["countTotal"] = true

        //所在地检索值被勾选时
        val addressIds = BaseBindingUtils.toQueryString(performFilterAddressIds)
        // A blank value removes the key, so a filter cleared since the last request does not
        // linger in the reused query map.
        if (addressIds.isNotBlank())
            loadRefreshQuesMap["addressIds"] = addressIds
        else
            loadRefreshQuesMap.remove("addressIds")

        //评选专题的检索值被勾选时
        val levelIds = BaseBindingUtils.toQueryString(performFilterLevelIds)
        if (levelIds.isNotBlank())
            loadRefreshQuesMap["featureIds"] = levelIds
        else
            loadRefreshQuesMap.remove("featureIds")

        //学校类型的检索值被勾选时
        val typeValues = BaseBindingUtils.toQueryString(performFilterTypeValues)
        if (typeValues.isNotBlank())
            loadRefreshQuesMap["types"] = typeValues
        else
            loadRefreshQuesMap.remove("types")

        viewModelScope.launch {
            collegeReposRepository.fetchUniversityList(loadRefreshQuesMap)
                .onStart {
                    showLoading(true)
                }
                .onCompletion {
                    // Runs on success, failure or cancellation, so the loading indicator is always
                    // hidden once the flow ends.
                    showLoading(false)
                }
                .collect {
                    if (it is Resource.Success) {
                        val ubeans = it.data
                        // The count is left unchanged when the response has no total.
                        ubeans?.total?.let {
                            foundCollegeAmountLive.value = it.toInt()
                        }
                        dealLoadRefreshSuccess(isRefresh,ubeans)
                    }
                    // Any other Resource state is ignored here.
                    if (it is Resource.Failure) {
                        onLoadRefreshFailed(isRefresh,it.throwable)
                    }
                }
        }
    }

    fun setPerformFilterAddressIds(addressIds: List<String>) {
        performFilterAddressIds.clear()
        performFilterAddressIds.addAll(addressIds)
    }

    fun setPerformFilterLevelIds(levelIds: List<String>) {
        performFilterLevelIds.clear()
        performFilterLevelIds.addAll(levelIds)
    }
}
