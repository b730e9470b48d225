/*
 * Loads disciplines for the current master type, caches them by type, and publishes them as
 * LiveData: a selectable list of disciplines and an expandable list of first disciplines with
 * admissions majors as children. fetchDisciplinesMajor either reuses the cache or requests from
 * the repository, then updateDisciplinesList selects the entry at index 0, records it and shows
 * its first disciplines. selectDisciplines then emits one update to deselect the previous position
 * and another to select the new one, and refreshes the first disciplines. setMasterType must be
 * called before fetchDisciplinesMajor, since the fetch reads masterType.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.find_majors

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zenlazo.yixiaoerguo.result.Resource
import com.zenlazo.yixiaoerguo.core.list.BaseViewModel
import com.zenlazo.yixiaoerguo.new_beans.college_repos.AdmissionsMajor
import com.zenlazo.yixiaoerguo.new_beans.college_repos.Disciplines
import com.zenlazo.yixiaoerguo.new_beans.college_repos.FirstDisciplines
import com.zenlazo.yixiaoerguo.new_enum.DisciplinesItemType
import com.zenlazo.yixiaoerguo.new_enum.MasterType
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.DisciplinesItemModel2
import com.zenlazo.yixiaoerguo.new_ui.college.data.repository.CollegeReposRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

@HiltViewModel
class FindMajorsViewModel @Inject constructor(
        private val collegeReposRepository: CollegeReposRepository
): BaseViewModel() {

    /**
     * Serves both as the cache key and as the "master" request parameter.
     */
    private var masterType = MasterType.ACADEMIC.value // 默认学硕类型
    /**
     * Position and copy of the currently selected item, which selectDisciplines needs to emit the
     * deselect update; each list rebuild resets them to index 0.
     */
    private var lastSelectedDisciplinesPos = 0
    private var lastSelectedDisciplinesMultiEntity: Disciplines? = null

    private val _defSelectedDisciplines = MutableLiveData<Disciplines>()
    val defSelectedDisciplines: LiveData<Disciplines>
        get() = _defSelectedDisciplines
    /**
     * Filled only by successful responses with non-null data, and nothing here removes entries, so
     * a type is fetched at most once per successful load.
     */
    private val disciplinesMap: MutableMap<Int, List<Disciplines>> = mutableMapOf()
    private val _disciplines = MutableLiveData<List<MultiItemEntity>>()
    val disciplines: LiveData<List<MultiItemEntity>>
        get() = _disciplines

    /**
     * Carries single-row changes rather than whole lists, so a selection change can emit two
     * values in a row.
     */
    private val _disciplinesMultiItemModel = MutableLiveData<DisciplinesItemModel2>()
    val disciplinesMultiItemModel: LiveData<DisciplinesItemModel2>
        get() = _disciplinesMultiItemModel

    private val _firstDisciplines = MutableLiveData<List<MultiItemEntity>>()
    val firstDisciplines: LiveData<List<MultiItemEntity>>
        get() = _firstDisciplines

    private fun buildFirstDisciplineItems(data: List<FirstDisciplines>): List<MultiItemEntity> {
        val tmpList = mutableListOf<MultiItemEntity>()
        data?.forEach { firstDiscipline ->
            firstDiscipline?.apply {
                // Level 0 and the first-disciplines item type mark each copy as an expandable
                // parent row, and the admissions majors below are attached to this copy.
                val firstDisciplineItem = copy(
                        itemType = DisciplinesItemType.FIRST_DISCIPLINES.value,
                        level = 0
                )
                firstDisciplineItem.admissionsMajors?.forEach { admissionsMajor ->
                    admissionsMajor?.apply {
                        val admissionsMajorItem = copy(
                                itemType = DisciplinesItemType.ADMISSIONS_MAJORS.value
                        )
                        firstDisciplineItem.addSubItem(admissionsMajorItem) // 添加子条目数据
                    }
                }
                tmpList.add(firstDisciplineItem)
            }
        }
        return tmpList
    }

    /** 更新门类二级学科*/
    private fun updateDisciplinesList(data: List<Disciplines>) {
        val tmpList = mutableListOf<MultiItemEntity>()

        for (index in data.indices) {
            val discipline = data[index]
            // The first entry is always the default selection: for three disciplines, item 0 is
            // marked selected and items 1 and 2 are not.
            if (index == 0) {
                val selectedDiscipline = discipline.copy(
                        itemType = DisciplinesItemType.DISCIPLINES.value,
                        isSelected = true
                )

                lastSelectedDisciplinesPos = 0
                lastSelectedDisciplinesMultiEntity = selectedDiscipline
                // update first disciplines
                selectedDiscipline.firstDisciplines?.let {
                    updateFirstDisciplines(it)
                }

                tmpList.add(selectedDiscipline)
                // Published on every rebuild, including cache hits, so observers get the default
                // selection again.
                _defSelectedDisciplines.value = selectedDiscipline
                continue
            }
            val disciplineItem = discipline.copy(
                    itemType = DisciplinesItemType.DISCIPLINES.value
            )
            tmpList.add(disciplineItem)
        }
        _disciplines.value = tmpList
    }

    /** 更新一级学科*/
    private fun updateFirstDisciplines(data: List<FirstDisciplines>) {
        val showData = buildFirstDisciplineItems(data)
        _firstDisciplines.value = showData
    }

    fun setMasterType(type: Int) {
        masterType = type
    }

    fun getMasterType(): Int = masterType

    fun fetchDisciplinesMajor() {
        // cached data
        disciplinesMap[masterType]?.let { data ->
            updateDisciplinesList(data)
            // A cache hit updates synchronously and never toggles the loading state.
            return
        }

        // Captures the type at request time, so the result is cached under the type that was asked
        // for even if masterType changes before it arrives.
        val requestType = masterType
        val requestParams: MutableMap<String, Any> = mutableMapOf()
        requestParams["master"] = requestType

        viewModelScope.launch {
            collegeReposRepository
                    .fetchDisciplinesMajor(requestParams)
                    .onStart { setLoading(true) }
                    .onCompletion { setLoading(false) }
                    .collect { result ->
                        result.let {
                            if (result is Resource.Success<List<Disciplines>?>) {
                                result.data?.let { data ->
                                    disciplinesMap[requestType] = data // cache data
                                    // Shows the result only if the type hasn't changed meanwhile:
                                    // a request for type A that returns after a switch to B is
                                    // cached but not shown.
                                    if (requestType == masterType) updateDisciplinesList(data)
                                }
                            }
                        }
                    }
        }
    }

    fun selectDisciplines(disciplines: Disciplines, pos: Int) {
        // Tapping the item that is already selected does nothing.
        if (disciplines.isSelected) return

        if (lastSelectedDisciplinesPos >= 0) {
            lastSelectedDisciplinesMultiEntity?.let { lastEntity ->
                val tmpDisciplines = lastEntity.copy(
                        isSelected = false
                )
                val model = DisciplinesItemModel2(tmpDisciplines, lastSelectedDisciplinesPos)
                _disciplinesMultiItemModel.value = model
            }
        }
        val selectedDiscipline = disciplines.copy(isSelected = true)
        val model = DisciplinesItemModel2(selectedDiscipline, pos)
        // Emitted after the deselect model so the observer applies both changes in order.
        _disciplinesMultiItemModel.value = model
        lastSelectedDisciplinesPos = pos
        lastSelectedDisciplinesMultiEntity = selectedDiscipline

        // update first disciplines
        disciplines.firstDisciplines?.let {
            // If the tapped item has no first disciplines, the previous first-discipline list
            // stays shown.
            updateFirstDisciplines(it)
        }
    }

}
