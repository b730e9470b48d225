/*
 * Holds the teacher page's shared data as LiveData: each fetch launches a collection of the
 * repository flow in viewModelScope and posts only Success results, so a loading or failed result
 * leaves the last good value in place. Collections end when the view model is cleared.
 */
package com.zenlazo.yixiaoerguo.new_ui.teacher.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenlazo.yixiaoerguo.mine.moudle.ShareLinkEntity
import com.zenlazo.yixiaoerguo.new_ui.teacher.data.TeacherInfo
import com.zenlazo.yixiaoerguo.new_ui.teacher.data.TeacherRepository
import com.zenlazo.yixiaoerguo.result.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * What the teacher page and its tabs share: the teacher's introduction and the page's share link.
 */
@HiltViewModel
class TeacherShareViewModel @Inject constructor(private val data: TeacherRepository) : ViewModel() {

    private val info = MutableLiveData<TeacherInfo>()

    private val share = MutableLiveData<ShareLinkEntity>()

    fun getTeacherInfo(): LiveData<TeacherInfo> = info

    fun getShareInfo(): LiveData<ShareLinkEntity> = share

    /**
     * Each call starts its own collection; two calls can both post, and the later emission wins.
     */
    fun fetchTeacherIntro(teacherId: String) {
        viewModelScope.launch {
            data.fetchTeacherIntro(teacherId).collect {
                if (it is Resource.Success) info.value = it.data
            }
        }
    }

    fun fetchShareInfo(map: HashMap<String, Any>) {
        viewModelScope.launch {
            data.fetchShareInfo(map).collect {
                if (it is Resource.Success) share.value = it.data
            }
        }
    }
}
