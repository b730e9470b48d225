/*
 * Holds the search filters set by the screen (address, major, level, score) and turns them into
 * request maps for CollegeReposRepository calls, each launched in viewModelScope. The university
 * list request is paged: a refresh resets the page to 1, and each successful response moves it to
 * the next page. Each page is wrapped in an AiUniversityVo tagged with the load type, so observers
 * can tell a refresh from an append. The major introduction call feeds its own LiveData, while the
 * count-upload and per-module analysis calls collect their flows and ignore what they emit.
 * Filters are read when each call builds its map, so set them before calling.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.ai_college

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenlazo.yixiaoerguo.new_beans.college_repos.MajorIntroduction
import com.zenlazo.yixiaoerguo.new_enum.RefreshOrLoadType
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.AiUniversityVo
import com.zenlazo.yixiaoerguo.new_ui.college.data.repository.CollegeReposRepository
import com.zenlazo.yixiaoerguo.result.Resource
import com.zenlazo.yixiaoerguo.utils.DateUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

@HiltViewModel
class AiCollegeViewModel @Inject constructor(
    private val repository: CollegeReposRepository
):ViewModel(){
    /**
     * Writers get this mutable instance through mutableShowHideFragment; observers use the
     * read-only _ShowHideFragmentLiveData.
     */
    private val showHideFragmentLiveData = MutableLiveData<Int>()
    val _ShowHideFragmentLiveData: LiveData<Int> = showHideFragmentLiveData

    /**
     * Written through mutableHideNavigationBar and observed through _HideNavigationBar.
     */
    private val hideNavigationBar = MutableLiveData<Boolean>()
    val _HideNavigationBar: LiveData<Boolean> = hideNavigationBar

    // 刷新报告页头
    val refreshReportHeader = MutableLiveData<Boolean>()
    /**
     * Same instance as refreshReportHeader, so a value posted under either name reaches the same
     * observers.
     */
    val _RefreshReportHeader: MutableLiveData<Boolean> = refreshReportHeader

    // Ai院校列表数据
    private val aiUniversityVoLiveData = MutableLiveData<AiUniversityVo>()
    val _AiUniversityVoLiveData: MutableLiveData<AiUniversityVo> = aiUniversityVoLiveData

    // 请求数据相关参数
    var addressId: String? = null
    var addressName:String?= null
    var majorId: String? = null
    var majorName:String? = null
    var levelId:String? = null
    var levelName:String? = null
    var score: Int? = null
    /**
     * Overwritten with the total from each successful list response.
     */
    var universityNumber: Int? = null

    // 当前页码
    private var pageNum = 1

    // 院校简介数据
    private val majorIntroduction = MutableLiveData<MajorIntroduction>()
    val _MajorIntroduction: MutableLiveData<MajorIntroduction> = majorIntroduction

    /**
     * 字符串拼接，将集合对象column拼接为一个字符串，中间使用","做分隔
     */
    private fun <T> joinWithComma(dataList: List<T>): String {
        // For [a, b, c] this builds "a,b,c"; a single item gives just that item, and an empty list
        // gives "".
        val localBuffer = StringBuffer()
        if (dataList.isNotEmpty()) {
            for (i in 0 until dataList.size) {
                if (i < dataList.size - 1) {
                    localBuffer.append(dataList[i].toString() + ",")
                } else {
                    localBuffer.append(dataList[i])
                }
            }
        }
        return localBuffer.toString()
    }

    // 可修改的页面显示隐藏数据
    fun mutableShowHideFragment(): MutableLiveData<Int> = showHideFragmentLiveData

    // 可修改的导航栏隐藏数据
    fun mutableHideNavigationBar(): MutableLiveData<Boolean> = hideNavigationBar

    /**
     * 上传Ai报告生成数据
     */
    fun putAiCountAsync() {
        viewModelScope.launch {
            // The empty collector only makes the request run; emitted values are dropped.
            repository.putAiCountAsync().collectLatest { }
        }
    }

    /**
     * 每个模块的人工智能分析
     */
    fun artificialAsync(
    ) {
        val params = HashMap<String, Any?>()
        if (addressId != null) {
            // 地点数据
            params["addressId"] = addressId
        }
        if (majorId != null) {
            // 专业数据
            params["admissionsMajorId"] = majorId
        }
        if (levelId != null) {
            // 集合数据：院校层次Id
            params["featureIds"] = mutableListOf(levelId)
        }
        // 分数数据
        if (score != null) {
            params["score"] = score
        }
        // Every call starts a new coroutine, so repeated calls can overlap.
        viewModelScope.launch {
            repository.artificialAsync(
                map = params as HashMap<String, Any>
            ).collectLatest { }
        }
    }

    //Ai分析报告接口
    fun fetchUniversitiesAiAsync(
        type: RefreshOrLoadType,
        onStart: (() -> Unit)? = null,
        onCompletion: (() -> Unit)? = null,
        onSuccess: (() -> Unit)? = null
    ) {
        if (type == RefreshOrLoadType.REFRESH) {
            // Load-more keeps the current pageNum, which already points at the next page.
            pageNum = 1
        }
        val params = mutableMapOf<String, Any?>()
        if (addressId != null) {
            params.put("addressId", addressId)
        }
        if (majorId != null) {
            params.put("admissionsMajorId", majorId)
        }
        if (levelId != null){
            val levelIds = mutableListOf<String>(levelId!!)
            // With a single id the joined text is just that id, for example "12".
            val levelText = joinWithComma(levelIds)
            if (levelText.isNotBlank()) {
                params.put("featureIds", levelText)
            }
        }
        if (score != null) {
            params.put("score", score)
        }

        params.put("countTotal", true)
        params.put("page", pageNum)  // 页码
        // Page size is fixed at 90 rows.
        params.put("length", 90)  // 每页条数
        // The "yyyy" pattern gives the four-digit year from the device clock.
        val year = DateUtils.getDateToString(Date(System.currentTimeMillis()), "yyyy")
        params.put("year", year)

        viewModelScope.launch {
            repository.fetchUniversitiesAiAsync(
                map = params as Map<String, Any>
            ).onStart {
                // onStart runs before the request is made, and onCompletion runs after the flow
                // ends, on success or failure.
                onStart?.invoke()
            }.onCompletion {
                onCompletion?.invoke()
            }.collectLatest {
                when (it) {
                    is Resource.Success -> {
                        val universityListBean = it.data
                        // The page only advances on success, so a failed load-more asks for the
                        // same page again.
                        pageNum++
                        val aiUniversityVo = AiUniversityVo()
                        // The type lets the observer choose between replacing the list and
                        // appending to it.
                        aiUniversityVo.loadType = type
                        aiUniversityVo.universityList = universityListBean?.list
                        aiUniversityVo.end = universityListBean?.end
                        aiUniversityVo.totalLength = universityListBean?.total
                        this@AiCollegeViewModel.universityNumber = universityListBean?.total
                        // postValue hands the value to the main thread; if several arrive before
                        // it runs, only the last one is delivered.
                        aiUniversityVoLiveData.postValue(aiUniversityVo)
                        onSuccess?.invoke()
                    }
                    is Resource.Failure -> {
                        // A failure leaves the LiveData and pageNum as they were, and onSuccess is
                        // not called.
                        val errorMessage = it.data
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * 招生专业简介
     */
    fun fetchUniversityAdmissionAsync() {
        val params = linkedMapOf<String, Any?>()
        if (majorId != null) {
            // Without majorId the request is sent with an empty map.
            params["id"] = majorId
        }
        viewModelScope.launch {
            repository.fetchUniversityAdmissionAsync(
                map = params as Map<String, Any>
            ).collectLatest {
                when(it){
                    is Resource.Success->{
                        val data = it.data
                        // Only Success updates the introduction; any other state keeps the last
                        // value shown.
                        majorIntroduction.postValue(data)
                    }
                    else -> {}
                }
            }
        }
    }
}
