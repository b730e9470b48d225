/*
 * Loads one university by id from the repository and turns it into two LiveData values for the
 * college home screens: its description and a header model holding follow state, logo, name,
 * labels and address name. fetchUniversity collects the repository flow in viewModelScope,
 * switches loading on and off around it, and passes only Success data to updateUniversity, which
 * builds the labels and sets both values.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.college_home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenlazo.yixiaoerguo.result.Resource
import com.zenlazo.yixiaoerguo.core.list.BaseViewModel
import com.zenlazo.yixiaoerguo.new_beans.FlexLabel
import com.zenlazo.yixiaoerguo.new_beans.college_repos.UniversityBean
import com.zenlazo.yixiaoerguo.new_enum.FlexLabelType
import com.zenlazo.yixiaoerguo.new_ui.college.a_base.BaseBindingUtils
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.CollegeMajorsHomeModel
import com.zenlazo.yixiaoerguo.new_ui.college.data.repository.CollegeReposRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

@HiltViewModel
class CollegeHomeSharedViewModel @Inject constructor(
    private val collegeReposRepository: CollegeReposRepository
) : BaseViewModel() {
    /**
     * Written only inside this class and exposed read-only through collegeIntroduction.
     */
    private val _collegeIntroduction = MutableLiveData<String>()
    val collegeIntroduction: LiveData<String> get() = _collegeIntroduction

    private val _collegeHomeModel = MutableLiveData<CollegeMajorsHomeModel>()
    val collegeHomeModel: LiveData<CollegeMajorsHomeModel> get() = _collegeHomeModel

    private fun updateUniversity(bean: UniversityBean?){

        // A null bean leaves both values unchanged, so observers keep whatever they last received.
        bean?.let {

            // Assigning .value must happen on the main thread; collection in viewModelScope runs
            // there by default.
            _collegeIntroduction.value = it.description

            // The university type comes first, followed by one label per feature
            val labels = mutableListOf<FlexLabel>(
                FlexLabel(
                    "",
                    FlexLabelType.COLLEGE_REPOS.value,
                    BaseBindingUtils.getUniversityTypeName(it.type),
                    "#4D78FF",
                    "#EDF1FD"
                )
            )
            // When features is null only the type label remains; two features give three labels in
            // total.
            it.features?.let {
                for (i in it){
                    labels.add(FlexLabel(
                        i.id,
                        FlexLabelType.COLLEGE_REPOS.value,
                        i.name,
                        "#ff7f46",
                        "#FFFAF8"
                    ))
                }
            }

            // The address name is null whenever the bean has no address.
            _collegeHomeModel.value = CollegeMajorsHomeModel(
                it.followed,
                it.logo_img,
                it.name,
                labels,
                it.address?.name
            )

        }

    }

    fun fetchUniversity(universityId: String) {
        val params = mutableMapOf<String, String>()
        params["id"] = universityId
        viewModelScope.launch {
            collegeReposRepository.fetchUniversity(params)
                .onStart {
                    setLoading(true)
                }
                .onCompletion {
                    // onCompletion also runs on error or cancellation, so the loading state is
                    // cleared in those cases too.
                    setLoading(false)
                }
                .collect {
                    // Any non-Success emission is dropped here, with nothing shown for it.
                    if (it is Resource.Success) {
                        updateUniversity(it.data)
                    }
                }

        }
    }



}
