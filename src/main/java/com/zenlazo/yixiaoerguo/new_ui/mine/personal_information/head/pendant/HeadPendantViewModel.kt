/*
 * Backs a head-pendant picker screen: it loads member and movable pendant lists through repository
 * flows and hands only successful results to optional callbacks. It sizes the grid from the screen
 * width and saves a chosen pendant through the repository. After a successful save it signals a
 * hidden save button through LiveData. The selected pendant id and the from value are plain fields
 * that callers set and read back.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.personal_information.head.pendant

import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zenlazo.yixiaoerguo.global.ScApplication
import com.zenlazo.yixiaoerguo.json.DensityUtils
import com.zenlazo.yixiaoerguo.new_ui.mine.personal_information.head.pendant.data.HeadPendantData
import com.zenlazo.yixiaoerguo.new_ui.mine.personal_information.head.pendant.data.HeadPendantRepository
import com.zenlazo.yixiaoerguo.result.Resource

import javax.inject.Inject

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class HeadPendantViewModel @Inject constructor(
    private val headPendantRepository: HeadPendantRepository
) : ViewModel() {
    private var _headPendantData = MutableLiveData<HeadPendantData>()
    val headPendantData: MutableLiveData<HeadPendantData> = _headPendantData
    private var _saveBtnVisibility = MutableLiveData<Int>()
    val saveBtnVisibility: MutableLiveData<Int> = _saveBtnVisibility

    private var _primarySelectionPendantId: String? = null
    val primarySelectionPendantId: String?
        get() = _primarySelectionPendantId

    private var _from: String? = null
    val from: String?
        get() = _from

    private var memberPendantList: List<HeadPendantData>? = null
    private var movablePendantList: List<HeadPendantData>? = null

    /**
     * Only Resource.Success emissions reach the callback; other states are dropped silently. The
     * lambda parameter shadows the field of the same name, so the stored list field is left
     * untouched.
     */
    fun fetchMemberPendantAsync(memberPendantList: ((List<HeadPendantData>?) -> Unit)? = null) {
        viewModelScope.launch {
            headPendantRepository.fetchMemberPendantAsync().collectLatest {
                if (it is Resource.Success) {
                    memberPendantList?.invoke(it.data)
                }
            }
        }
    }

    fun fetchMovablePendantAsync(movablePendantList: ((List<HeadPendantData>?) -> Unit)? = null) {
        viewModelScope.launch {
            headPendantRepository.fetchMovablePendantAsync().collectLatest {
                if (it is Resource.Success) {
                    movablePendantList?.invoke(it.data)
                }
            }
        }
    }

    /**
     * Columns are the screen width divided by 120 dp in pixels, using integer division. For
     * example, a 1080 px width and a 360 px result from dip2px give 3 columns. A screen narrower
     * than one column yields 0.
     */
    fun getSpanCount(): Int {
        val screenWidth =
        ScApplication.getApplication().resources.displayMetrics.widthPixels

        val px = DensityUtils.dip2px(ScApplication.getAppContext(), 120f)

        return screenWidth / px
    }

    fun putImageAsync(
        userId: String,
        from: String,
        imageId: String,
        onSuc: (() -> Unit)? = null
    ){
        // These three keys form the request map given to the repository.
        val map = HashMap<String, Any>()
        map["userId"] = userId
        map["from"] = from
        map["imageId"] = imageId

        viewModelScope.launch {
            headPendantRepository.putImageAsync(map).collectLatest {
                if (it is Resource.Success) {
                    val response = it.data

                    onSuc?.invoke()
                    // postValue allows the update from a non-main thread; it runs after onSuc, so
                    // the callback sees the button still visible.
                    _saveBtnVisibility.postValue(View.GONE)
                }
            }
        }
    }

    /**
     * A plain field rather than LiveData, so setting it notifies no observer.
     */
    fun setPrimarySelectionPendantId(primarySelectionPendantId: String) {
        _primarySelectionPendantId = primarySelectionPendantId
    }

    fun setFrom(from: String) {
        _from = from
    }
}
