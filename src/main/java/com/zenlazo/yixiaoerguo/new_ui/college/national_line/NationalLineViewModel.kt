/*
 * Loads the filter options and the national score line for a college screen, and publishes them to
 * the UI as LiveData. fetchNationalLineFilter publishes the available years and master types. The
 * UI records its chosen year and master through the two setters, and fetchNationalLine then turns
 * those choices into query parameters for a first-page request. The first returned item's score is
 * URL-decoded and parsed as a JSON array of line models, and the result is published as a refresh
 * state together with its remark. Both fetches turn the shared loading flag on when their flow
 * starts and off when it completes.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.national_line

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenlazo.yixiaoerguo.result.Resource
import com.zenlazo.yixiaoerguo.core.list.BaseViewModel
import com.zenlazo.yixiaoerguo.json.JsonUtils2
import com.zenlazo.yixiaoerguo.new_enum.LoadRefreshResultState
import com.zenlazo.yixiaoerguo.new_enum.MasterType
import com.zenlazo.yixiaoerguo.new_ui.college.a_base.toMasterType
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.NationalLineModel
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.NationalLineRefreshUiState
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.RemarkModel
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.YearMasterFilterModel
import com.zenlazo.yixiaoerguo.new_ui.college.data.repository.CollegeReposRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import java.net.URLDecoder
import javax.inject.Inject

@HiltViewModel
class NationalLineViewModel @Inject constructor(
    private val collegeReposRepository: CollegeReposRepository,
) : BaseViewModel() {


    private val _refreshUiState = MutableLiveData<NationalLineRefreshUiState>()
    val refreshUiState: LiveData<NationalLineRefreshUiState> = _refreshUiState

    /**
     * This query map is kept across calls. Each fetchNationalLine call adds or removes the year
     * and master keys and always sets page back to 1.
     */
    private val quesMap: MutableMap<String, Any> = mutableMapOf()

    private var _remarkUiState = MutableLiveData<RemarkModel>()
    val remarkUiState: LiveData<RemarkModel>
        get() = _remarkUiState


    private var _yearMasterFilterModel = MutableLiveData<YearMasterFilterModel>()
    val yearMasterFilterModel: LiveData<YearMasterFilterModel>
        get() = _yearMasterFilterModel

    /**
     * Maps each integer through toMasterType and keeps the input order. A null list gives an empty
     * result rather than null.
     */
    private fun convertToMasterTypes(masters: List<Int>?): List<MasterType> {
        val masterTypes = mutableListOf<MasterType>()
        masters?.let {
            for (m in it) {
                masterTypes.add(m.toMasterType())
            }
        }
        return masterTypes
    }

    /**
     * A value is published only for a Success that has non-null data. Failures and any other
     * states leave the last published filter model as it was.
     */
    fun fetchNationalLineFilter() {
        viewModelScope.launch {
            collegeReposRepository.fetchNationalLineFilter()
                .onStart { setLoading(true) }
                .onCompletion { setLoading(false) }
                .collect {

                    when (it) {
                        is Resource.Success -> {
                            it.data?.let {
                                val masterTypes = convertToMasterTypes(it.masters)
                                _yearMasterFilterModel.value = YearMasterFilterModel(
                                    it.years,
                                    masterTypes
                                )
                            }
                        }

                        else -> {}
                    }

                }
        }
    }


    /**
     * The default of 0 means no year filter. Any value of 0 or below makes fetchNationalLine drop
     * the year key from the query.
     */
    private var performFilterYearValue = 0;
    fun setPerformFilterYearValue(yearValue: Int) {
        performFilterYearValue = yearValue
    }

    /**
     * Works like the year value: 0 or below removes the master key from the query.
     */
    private var performFilterMasterValue = 0;
    fun setPerformFilterMasterValue(masterValue: Int) {
        performFilterMasterValue = masterValue
    }


    /**
     * The setters must be called before this method for their values to take effect. For example,
     * a year of 5 and a master of 0 produce the query {year=5, page=1}, and any earlier master key
     * is removed.
     */
    fun fetchNationalLine() {
        if (performFilterYearValue > 0) {
            quesMap["year"] = performFilterYearValue
        } else {
            quesMap.remove("year")
        }
        if (performFilterMasterValue > 0) {
            quesMap["master"] = performFilterMasterValue
        } else {
            quesMap.remove("master")
        }

        quesMap["page"] = 1
        viewModelScope.launch {
            collegeReposRepository.fetchNationalLine(quesMap)
                .onStart { setLoading(true) }
                .onCompletion { setLoading(false) }
                .collectLatest {
                    // This stays false when the list is null or empty, the score is null or blank,
                    // decoding throws, or parsing returns null. In each of those cases the
                    // fallback below publishes a failed state.
                    var isContentGot: Boolean = false
                    when (it) {
                        is Resource.Failure -> {
                            val failEx = it.exception
                            // A request failure publishes a failed refresh state that carries the
                            // exception, still marked hasContent = true. It also clears the
                            // remark.
                            _refreshUiState.value =
                                NationalLineRefreshUiState(
                                    LoadRefreshResultState.RefreshFailedAndEnd.value,
                                    error = failEx,
                                    hasContent = true
                                )
                            _remarkUiState.value =
                                RemarkModel(
                                    isRemarkGot = false,
                                    lineRemark = null
                                )
                        }

                        is Resource.Success -> {
                            val nationalLineBean = it.data
                            if (nationalLineBean != null && !nationalLineBean.list.isNullOrEmpty()) {
                                // Only the first list item is used; any further items are ignored.
                                val nationalLine = nationalLineBean.list[0]
                                // the score holds the line models as URL-encoded JSON
                                nationalLine.score?.takeIf { score -> score.isNotBlank() }?.let { scoreValue ->
                                    try {
                                        // A malformed percent escape makes decode throw. That
                                        // exception is caught below, so it is handled as missing
                                        // content instead of crashing the coroutine.
                                        val decodedValue = URLDecoder.decode(
                                            scoreValue,
                                            "UTF-8"
                                        )
                                        val nationalLineModels =
                                            parseNationalLineModels(decodedValue)
                                        // When parsing returns null, nothing is published here and
                                        // isContentGot stays false.
                                        nationalLineModels?.let { nationalLineModels ->
                                            _refreshUiState.value =
                                                NationalLineRefreshUiState(
                                                    LoadRefreshResultState.RefreshSuccessAndEnd.value,
                                                    data = nationalLineModels
                                                )
                                            _remarkUiState.value =
                                                RemarkModel(
                                                    isRemarkGot = true,
                                                    lineRemark = nationalLine.remark
                                                )
                                            isContentGot = true
                                        }

                                    } catch (e: Exception) {
                                        // The exception is only printed. The fallback below then
                                        // publishes a failed state without attaching this error.
                                        e.printStackTrace()
                                        isContentGot = false
                                    }
                                }

                            } else {
                                isContentGot = false
                            }
                            // This branch mirrors the Failure branch, but no exception is
                            // attached, so observers see a failure with a null error.
                            if (!isContentGot) {
                                _refreshUiState.value =
                                    NationalLineRefreshUiState(
                                        refreshState = LoadRefreshResultState.RefreshFailedAndEnd.value,
                                        hasContent = true
                                    )
                                _remarkUiState.value =
                                    RemarkModel(
                                        isRemarkGot = false,
                                        lineRemark = null
                                    )
                            }
                        }

                        else -> {}
                    }
                }

        }
    }


    /**
     * fetchNationalLine treats a null result from JsonUtils2 as no content and publishes a failed
     * refresh state.
     */
    fun parseNationalLineModels(jsonStr: String): List<NationalLineModel>? {
        return JsonUtils2.parseJsonArray(jsonStr, NationalLineModel::class.java)
    }


}
