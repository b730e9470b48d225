/*
 * Loads admission data for a chosen set of majors and turns it into the two lists a comparison
 * screen observes: header cards and comparison rows. A caller first hands over the ids with
 * setMajorIds, then calls fetchMajorCompareInfo, which puts the joined ids into questMap, collects
 * the repository flow in viewModelScope and switches the loading state on and off around it. When
 * a successful resource arrives with data, that same list of admission infos is passed to both
 * builders, and their results are published through the two LiveData properties.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.follow.compare

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenlazo.yixiaoerguo.core.list.BaseViewModel
import com.zenlazo.yixiaoerguo.result.Resource
import com.zenlazo.yixiaoerguo.new_beans.college_repos.MajorAdmissionsInfo
import com.zenlazo.yixiaoerguo.new_enum.MajorCompareInfoItemType
import com.zenlazo.yixiaoerguo.new_enum.MajorCompareItemTitle
import com.zenlazo.yixiaoerguo.new_ui.college.a_base.BaseBindingUtils
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.MajorCompareModel
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.MajorHeaderTitleModel
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.MajorInfoCompareModel
import com.zenlazo.yixiaoerguo.new_ui.college.data.repository.CollegeReposRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class MajorCompareViewModel @Inject constructor(
    private val collegeReposRepository: CollegeReposRepository,
) : BaseViewModel() {

    /**
     * Filled only by setMajorIds and read only when a fetch builds its request, so ids changed
     * after a fetch take effect on the next fetch.
     */
    private val mMajorIds = arrayListOf<String>()
    /**
     * Public request parameters sent on every fetch; the fetch overwrites only the "ids" key, so
     * any other key a caller puts here stays and goes with each later request.
     */
    val questMap = mutableMapOf<String, Any>()
    /**
     * Backing holders that are written only from the success branch of the fetch; observers read
     * them through the read-only getters below.
     */
    private var _majorHeaderTitleModels = MutableLiveData<List<MajorHeaderTitleModel>>()
    private var _majorCompareModels = MutableLiveData<List<MajorCompareModel>>()
    val majorCompareModels: LiveData<List<MajorCompareModel>> get() = _majorCompareModels
    val majorHeaderTitleModels: LiveData<List<MajorHeaderTitleModel>> get() = _majorHeaderTitleModels

    // Builds one compare row per item title, with one cell per admission info
    private fun createCompareModels(admissionInfos: List<MajorAdmissionsInfo>): List<MajorCompareModel>{
        val mutableModels = arrayListOf<MajorCompareModel>()
        // Rows follow the declaration order of the enum constants, and a constant with no branch
        // in the when below still yields a row, with no cells.
        MajorCompareItemTitle.values().forEach { title ->
            val mutableInfoModels = arrayListOf<MajorInfoCompareModel>()
            val model = MajorCompareModel(title.itemType,title.title,mutableInfoModels)
            when(title){
                MajorCompareItemTitle.COLLEGE_LEVEL -> {
                    admissionInfos.forEach { info ->
                        val universityFeatureNames = mutableListOf<String>().apply {
                            // A null info or null features list gives an empty name list, and a
                            // feature with no name adds an empty string rather than being skipped.
                            info?.features?.forEach { feature ->
                                add(feature?.name ?: "")
                            }
                        }
                        val titleLabel = BaseBindingUtils.formatNames(universityFeatureNames)
                        mutableInfoModels += MajorInfoCompareModel(
                            titleLabel,
                            itemType = MajorCompareInfoItemType.CONTENT.value,
                            canASCII = true
                        )
                    }
                }
                MajorCompareItemTitle.COLLEGE_AREA -> {
                    admissionInfos.forEach { info ->
                        val titleLabel = info?.address?.name ?: "-"
                        mutableInfoModels += MajorInfoCompareModel(titleLabel, itemType = MajorCompareInfoItemType.CONTENT.value)
                    }
                }
                MajorCompareItemTitle.COLLEGE_TYPE -> {
                    admissionInfos.forEach { info ->
                        val titleLabel = BaseBindingUtils.universityTypeText(info?.universityType ?: 0)
                        mutableInfoModels += MajorInfoCompareModel(titleLabel, itemType = MajorCompareInfoItemType.CONTENT.value)
                    }
                }
                MajorCompareItemTitle.EXAMINATION_AREA -> {
                    admissionInfos.forEach { info ->
                        val titleLabel = BaseBindingUtils.areaTypeText(info?.areaType ?: 0)
                        mutableInfoModels += MajorInfoCompareModel(titleLabel, itemType = MajorCompareInfoItemType.CONTENT.value)
                    }
                }
                MajorCompareItemTitle.ADMISSION_YEAR -> {
                    admissionInfos.forEach { info ->
                        val titleLabel = info?.year.toString()
                        mutableInfoModels += MajorInfoCompareModel(titleLabel, itemType = MajorCompareInfoItemType.CONTENT.value, canASCII = true)
                    }
                }
                MajorCompareItemTitle.DISCIPLINES -> {
                    admissionInfos.forEach { info ->
                        val titleLabel = info?.discipline?.name ?: "-"
                        mutableInfoModels += MajorInfoCompareModel(titleLabel, itemType = MajorCompareInfoItemType.CONTENT.value)
                    }
                }
                MajorCompareItemTitle.STUDY_TYPE -> {
                    admissionInfos.forEach { info ->
                        val titleLabel = BaseBindingUtils.majorTypeText(info?.majorType ?: 0)
                        mutableInfoModels += MajorInfoCompareModel(titleLabel, itemType = MajorCompareInfoItemType.CONTENT.value)
                    }
                }
                MajorCompareItemTitle.ADMISSION_NUM -> {
                    admissionInfos.forEach { info ->
                        val titleLabel = info?.number?.toString() ?: "-"
                        mutableInfoModels += MajorInfoCompareModel(titleLabel, itemType = MajorCompareInfoItemType.CONTENT.value)
                    }
                }
                MajorCompareItemTitle.EXAMINATION_SUBJECT -> {
                    admissionInfos.forEach { info ->
                        val majorId = info?.major?.id
                        val itemType: Int
                        val title: String
                        // A cell becomes a link only when the info exists, hasSubject is true and
                        // the major id is not blank; for example, hasSubject true with id "" still
                        // gives a plain "-" cell. A link cell has an empty title and carries the
                        // major id for navigation.
                        if(info == null || !info.hasSubject || majorId.isNullOrBlank()){
                            title = "-"
                            itemType = MajorCompareInfoItemType.CONTENT.value
                        }else{
                            title = ""
                            itemType = MajorCompareInfoItemType.GO_ADMISSIONS_DETAIL.value
                        }
                        mutableInfoModels += MajorInfoCompareModel(title, mMajorId = majorId, itemType = itemType)
                    }
                }
                MajorCompareItemTitle.CAN_ADJUST -> {
                    admissionInfos.forEach { info ->
                        val majorId = info?.major?.id
                        val adjustId = info?.adjustInfoId
                        val itemType: Int
                        val title: String
                        // Same rule as the subject row, plus a non-blank adjustInfoId, which the
                        // link cell carries along with the major id.
                        if(info == null || !info.hasAdjust || majorId.isNullOrBlank() || adjustId.isNullOrBlank()){
                            title = "-"
                            itemType = MajorCompareInfoItemType.CONTENT.value
                        }else{
                            title = ""
                            itemType = MajorCompareInfoItemType.GO_ADJUST_DETAIL.value
                        }
                        mutableInfoModels += MajorInfoCompareModel(title, mMajorId = majorId, itemType = itemType, adjustInfoId = adjustId)
                    }
                }
            }
            mutableModels += model
        }
        return mutableModels
    }

    /**
     * Builds one header card per non-null info, in list order. A missing logo or university name
     * becomes an empty string, a missing major name becomes "-", and a missing major id becomes an
     * empty string.
     */
    private fun createHeaderModels(admissionInfos: List<MajorAdmissionsInfo>): List<MajorHeaderTitleModel>{
        val mutableTitleModels = arrayListOf<MajorHeaderTitleModel>()
        admissionInfos.forEach { info ->
            if(info != null){
                val avatar = info.university?.logoImg ?: ""
                val universityName = info.university?.name ?: ""
                val majorName = info.major?.name ?:"-"
                val id = info.major?.id ?:""
                val titleModel = MajorHeaderTitleModel(avatar,universityName,majorName,id)
                mutableTitleModels += titleModel
            }
        }
        return mutableTitleModels
    }

    fun fetchMajorCompareInfo() {
        // The stored ids are combined into one value by BaseBindingUtils.formatNames, the same
        // helper used for the feature names in the compare rows.
        val ids = BaseBindingUtils.formatNames(mMajorIds)
        questMap["ids"] = ids
        viewModelScope.launch {
            collegeReposRepository.fetchMajorCompareInfo(questMap)
                .onStart {
                    // Loading is switched on before the repository flow starts emitting.
                    setLoading(isLoading = true)
                }
                .onCompletion {
                    // onCompletion runs whether the flow finishes normally, fails or is cancelled,
                    // so the loading state is cleared in every case.
                    setLoading(isLoading = false)
                }
                .catch { }
                .collect { resource ->
                    if (resource is Resource.Success) {
                        // Resources that are not Success, and Success with null data, change
                        // nothing, so the screen keeps any earlier lists. Exceptions from upstream
                        // are caught with an empty handler, so they also leave both lists as they
                        // were.
                        resource.data?.let { data ->
                            _majorCompareModels.value = createCompareModels(data)
                            _majorHeaderTitleModels.value = createHeaderModels(data)
                        }
                    }
                }
        }
    }

    /**
     * Replaces the stored ids rather than adding to them, and copies the elements, so later
     * changes to the caller's list do not change what the next fetch sends.
     */
    fun setMajorIds(ids: ArrayList<String>){
        mMajorIds.clear()
        mMajorIds.addAll(ids)
    }


}
