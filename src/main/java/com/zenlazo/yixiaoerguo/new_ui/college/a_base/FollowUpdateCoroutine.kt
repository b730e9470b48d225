/*
 * Sends one follow or unfollow request through the view model's repository and, on success, writes
 * the requested follow state back into the view model. The request map is copied into a
 * HashMap<String, Any> before sending, and onStartAction and onErrorAction are given this
 * instance. Each collected resource clears the loading state first, whatever its type.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.a_base

import com.zenlazo.yixiaoerguo.event.FollowListEvent
import com.zenlazo.yixiaoerguo.result.Resource
import com.zenlazo.yixiaoerguo.utils.ToastUtils2
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart

internal class FollowUpdateCoroutine(
    private val model: CollegeCommonViewModel,
    private val map: HashMap<String, String>,
    private val followed: Boolean,
    private val eventId: Int
) {
    fun loading(isLoading: Boolean) = CollegeCommonViewModel.setLoading(model, isLoading)

    suspend fun execute() {
        CollegeCommonViewModel.repository(model)
            .updateFollowMajorOrCollege(HashMap<String, Any>(map))
            .onStart(onStartAction(this))
            .catch(onErrorAction(this))
            .collectLatest { resource ->
                loading(false)
                // Any result other than Success only clears loading, with no state change, toast
                // or event.
                if (resource is Resource.Success<*>) {
                    // The requested follow state decides the result, not the returned data
                    CollegeCommonViewModel.setFollowed(model, followed)
                    CollegeCommonViewModel.refreshFollowState(model, followed)
                    ToastUtils2.show(if (followed) "已关注" else "取消关注")
                    // Posted last, after the view model already holds the new follow state, and
                    // tagged with the caller's eventId.
                    FollowListEvent(eventId).post()
                }
            }
    }
}
