/*
 * Loads one major's detail from the repository and turns it into two LiveData outputs: a header
 * model for the major page and a year filter. loadMajorDetail collects the repository flow in
 * viewModelScope and sets the loading flag around the collection. On a Success with non-null data,
 * it builds both outputs from the same MajorDetail. Any other Resource state leaves both values
 * unchanged.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.major_detail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenlazo.yixiaoerguo.result.Resource
import com.zenlazo.yixiaoerguo.core.list.BaseViewModel
import com.zenlazo.yixiaoerguo.new_beans.college_repos.MajorDetail
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.CollegeMajorsHomeModel
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.NewMajorFilterInfoVo
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.NewMajorYearFilterInfoVo
import com.zenlazo.yixiaoerguo.new_ui.college.data.repository.CollegeReposRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class MajorHomeViewModel @Inject constructor(
    private val collegeReposRepository: CollegeReposRepository
) : BaseViewModel() {

    private var _collegeHomeModel: MutableLiveData<CollegeMajorsHomeModel> = MutableLiveData()

    private val newMajorFilterInfoLiveData: MutableLiveData<NewMajorFilterInfoVo> = MutableLiveData()
    /**
     * This is the same MutableLiveData object as the private field, so outside code can observe it
     * and also write to it.
     */
    val sharedNewMajorFilterInfoLiveData: MutableLiveData<NewMajorFilterInfoVo> = newMajorFilterInfoLiveData

    val collegeHomeModel: LiveData<CollegeMajorsHomeModel>
        get() = _collegeHomeModel

    private fun buildHomeModel(majorDetail: MajorDetail): CollegeMajorsHomeModel {
        // 取出大学的一些信息
        val collectCount = majorDetail.followed

        val majorCode = majorDetail.code
        // The code is wrapped in brackets and appended to the name. For example, name "X" with
        // code "0801" gives "X[0801]", a blank code gives "X", and a null name with code "0801"
        // gives "[0801]".
        val majorRank = if(majorCode.isNullOrBlank()) {
            ""
        } else {
            "[${majorCode}]"
        }

        // 大学的一些信息
        return CollegeMajorsHomeModel(
            collectCount,
            majorDetail.university?.logoImg,
            majorDetail.university?.name,
            null,
            null,
            majorDetail.tags,
            "${majorDetail.name ?: ""}${majorRank}",
            8,
            0,
            majorDetail.discipline,
            majorDetail.firstDiscipline
        )
    }

    fun loadMajorDetail(majorId: String) {
        val params = mutableMapOf<String, String>().apply {
            put("id", majorId)
        }
        viewModelScope.launch {
            collegeReposRepository.fetchMajorDetail(params)
                .onStart {
                    // onStart runs before the flow emits, and onCompletion runs on normal end,
                    // error or cancellation, so the loading flag is cleared in each case.
                    setLoading(true)
                }.onCompletion {
                    setLoading(false)
                }.collectLatest {
                    when(it) {
                        is Resource.Success -> {
                            it.data?.let { data ->
                                _collegeHomeModel.value = buildHomeModel(data)
                                val info = buildFilterInfo(data)
                                newMajorFilterInfoLiveData.postValue(info)
                            }
                        }
                        else -> {}
                    }
                }
        }
    }

    // 构建筛选框信息
    fun buildFilterInfo(majorDetail: MajorDetail): NewMajorFilterInfoVo {
        val filterInfoVo = NewMajorFilterInfoVo()//筛选信息
        val yearFilterList = arrayListOf<NewMajorYearFilterInfoVo>()

        // Null or empty years still yield a filter with an empty, non-null years list.
        if(majorDetail.years.isNullOrEmpty()) {
            filterInfoVo.years = yearFilterList
            return filterInfoVo
        }

        majorDetail.years?.forEachIndexed { index, year ->
            val vo = NewMajorYearFilterInfoVo()
            vo.year = year
            // Only the first listed year starts selected: for years [a, b, c], only a has select
            // true.
            vo.select = index == 0
            yearFilterList.add(vo)
        }
        filterInfoVo.years = yearFilterList
        return filterInfoVo
    }
}
