/*
 * The setters must run before loadData, which reads type and the ids when it is called: type equal
 * to ADJUST_SOURCE sends the adjusted-major request, anything else the per-study-type request.
 * Results reach observers through four LiveData: the shown record, the study-type filter list,
 * single changed filter items and the chosen type's name. showInfos builds the filters from the
 * returned records, and selectFilter then switches among those stored records without a new
 * request. Only Success results change state; any other result leaves earlier values in place.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.major_detail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenlazo.yixiaoerguo.core.list.BaseViewModel
import com.zenlazo.yixiaoerguo.new_beans.college_repos.MajorAdmissionsInfo
import com.zenlazo.yixiaoerguo.new_enum.MajorStudyType
import com.zenlazo.yixiaoerguo.new_ui.college.data.ADJUST_SOURCE
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.MajorAdmissionsInfoModel
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.StudyFilterModel
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.StudyItemModel
import com.zenlazo.yixiaoerguo.new_ui.college.data.mapper.StudyType2StudyFilterModel
import com.zenlazo.yixiaoerguo.new_ui.college.data.repository.CollegeReposRepository
import com.zenlazo.yixiaoerguo.result.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * The admissions information of one major. An adjusted major has one record; any other major has
 * one per study type, and the study-type popup picks which is shown.
 */
@HiltViewModel
class AdmissionsInfoSharedViewModel @Inject constructor(
    private val repository: CollegeReposRepository
) : BaseViewModel() {

    /**
     * Empty until the setters run; loadData sends whatever is held at that moment.
     */
    private var type = ""
    private var majorId = ""
    private var majorAdjustId = ""

    // The records per study type, in the order the server gives them.
    private var infos: List<MajorAdmissionsInfo> = emptyList()
    /**
     * Filter models built by showInfos; selectFilter changes their isSelected flags in place.
     */
    private var studyList: List<StudyFilterModel> = emptyList()

    private val majorInfo = MutableLiveData<MajorAdmissionsInfoModel>()
    private val studyListData = MutableLiveData<List<StudyFilterModel>>()
    /**
     * One changed filter item with its index, so an observer can redraw that entry alone.
     */
    private val studyItem = MutableLiveData<StudyItemModel>()
    private val majorType = MutableLiveData<String>()

    fun setType(type: String) { this.type = type }
    fun setMajorId(majorId: String) { this.majorId = majorId }
    fun setMajorAdjustId(majorAdjustId: String) { this.majorAdjustId = majorAdjustId }
    fun currentType(): String = type

    fun majorInfoLiveData(): LiveData<MajorAdmissionsInfoModel> = majorInfo
    fun studyListLiveData(): LiveData<List<StudyFilterModel>> = studyListData
    fun studyItemLiveData(): LiveData<StudyItemModel> = studyItem
    fun majorTypeLiveData(): LiveData<String> = majorType

    fun loadData() {
        viewModelScope.launch {
            // Exactly one of the two requests runs per call.
            if (type == ADJUST_SOURCE) {
                repository.fetchAdjustAdmissionsInfo(mapOf("id" to majorAdjustId))
                    .onStart { setLoading(true) }.onCompletion { setLoading(false) }
                    .collectLatest { if (it is Resource.Success) majorInfo.value = MajorAdmissionsInfoModel(false, it.data) }
            } else {
                repository.fetchAdmissionsInfo(mapOf("majorId" to majorId))
                    .onStart { setLoading(true) }.onCompletion { setLoading(false) }
                    .collectLatest { if (it is Resource.Success) showInfos(it.data?.list ?: emptyList()) }
            }
        }
    }

    private fun showInfos(list: List<MajorAdmissionsInfo>) {
        infos = list
        val mapper = StudyType2StudyFilterModel()
        // Only the study types that have a record are offered; the first one starts chosen.
        studyList = MajorStudyType.values().filter { type -> list.any { it.majorType == type.value } }.map { mapper.map(it) }
        // Set on the model already inside studyList, so the list posted next carries the flag.
        studyList.firstOrNull()?.isSelected = true
        studyListData.value = studyList
        // Shows the record of the first filter's type, else the first record; with no records it
        // stops here, after the empty filter list is posted, and majorInfo keeps its old value.
        val first = list.firstOrNull { it.majorType == studyList.firstOrNull()?.value } ?: list.firstOrNull() ?: return
        studyList.firstOrNull()?.let { majorType.value = it.name }
        // true only with two or more study types; a single type gives false.
        majorInfo.value = MajorAdmissionsInfoModel(studyList.size > 1, first)
    }

    /** Choosing a study type shows its record; choosing the chosen one again changes nothing. */
    fun selectFilter(checked: Boolean, entity: StudyFilterModel?, position: Int) {
        // checked is not read; a null entity or a tap on the filter already chosen returns before
        // any LiveData changes.
        if (entity == null || entity.isSelected) return
        // Each selected filter is cleared and reported with its own index before the new one is
        // reported, so observers see the old entry turned off, then the new one on.
        studyList.forEachIndexed { index, item ->
            if (item.isSelected) {
                item.isSelected = false
                studyItem.value = StudyItemModel(item, index)
            }
        }
        entity.isSelected = true
        // position is reported as given; it is not checked against studyList.
        studyItem.value = StudyItemModel(entity, position)
        // A null name is shown as an empty string.
        majorType.value = entity.name ?: ""
        // Taken from the stored records with no request; if none has this type the model carries
        // null.
        majorInfo.value = MajorAdmissionsInfoModel(studyList.size > 1, infos.firstOrNull { it.majorType == entity.value })
    }
}
