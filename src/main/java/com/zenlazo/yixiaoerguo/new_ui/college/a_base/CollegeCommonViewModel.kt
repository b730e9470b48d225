package com.zenlazo.yixiaoerguo.new_ui.college.a_base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenlazo.yixiaoerguo.core.list.BaseViewModel
import com.zenlazo.yixiaoerguo.new_ui.college.data.repository.CollegeReposRepository
import com.zenlazo.yixiaoerguo.utils.ToastUtils2
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The follow button of a college's or a major's page: whether it is followed, and following or
 * unfollowing it.
 */
@HiltViewModel
class CollegeCommonViewModel @Inject constructor(
    private val repository: CollegeReposRepository
) : BaseViewModel() {

    private val followed = MutableLiveData<Boolean>()

    private val followState = MutableLiveData<Boolean>()

    fun followedLiveData(): LiveData<Boolean> = followed

    /** Each answered follow or unfollow, for the page to redraw its button. */
    fun followStateLiveData(): LiveData<Boolean> = followState

    fun setFollowed(value: Boolean) {
        followed.value = value
    }

    /**
     * Follows or unfollows the college or major [id] of [type] (FollowItemType); [eventId] (a
     * CollegeFollowType value) tells the follow lists which of them to reload.
     */
    fun updateFollow(id: String, type: Int, follow: Boolean, eventId: Int) {
        val map = hashMapOf("id" to id, "type" to type.toString(), "follow" to follow.toString())
        viewModelScope.launch {
            FollowUpdateCoroutine(this@CollegeCommonViewModel, map, follow, eventId).execute()
        }
    }

    companion object {
        internal fun repository(model: CollegeCommonViewModel): CollegeReposRepository = model.repository

        internal fun setFollowed(model: CollegeCommonViewModel, value: Boolean) = model.setFollowed(value)

        internal fun refreshFollowState(model: CollegeCommonViewModel, value: Boolean) {
            model.followState.value = value
        }

        internal fun setLoading(model: CollegeCommonViewModel, value: Boolean) = model.setLoading(value)
    }
}

/** Shows the page's loading while the follow request runs. */
internal fun <T> onStartAction(coroutine: FollowUpdateCoroutine): suspend FlowCollector<T>.() -> Unit = {
    coroutine.loading(true)
}

/** A failed follow request ends the loading and says so. */
internal fun <T> onErrorAction(coroutine: FollowUpdateCoroutine): suspend FlowCollector<T>.(Throwable) -> Unit = {
    coroutine.loading(false)
    ToastUtils2.show(it.message ?: "操作失败")
}
