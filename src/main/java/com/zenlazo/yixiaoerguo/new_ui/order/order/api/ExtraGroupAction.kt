package com.zenlazo.yixiaoerguo.new_ui.order.order.api

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.zenlazo.yixiaoerguo.api3.OrderRepository
import com.zenlazo.yixiaoerguo.new_ui.college.a_base.BaseBindingUtils
import com.zenlazo.yixiaoerguo.new_ui.order.order.data.ExtraGroups
import com.zenlazo.yixiaoerguo.new_ui.order.order.data.Group2
import com.zenlazo.yixiaoerguo.result.Resource
import dagger.hilt.android.qualifiers.ActivityContext
import dagger.hilt.android.scopes.ActivityScoped
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The extra course groups offered on the order page for its courses, shared by the page and its
 * extras popup; at most one group is chosen.
 */
@ActivityScoped
class ExtraGroupAction @Inject constructor(@ActivityContext val context: Context) {

    @Inject
    lateinit var orderRepository: OrderRepository

    val extraGroups = MutableLiveData<ExtraGroups?>()

    fun loadExtraGroups(owner: LifecycleOwner, courseIds: List<String>) {
        owner.lifecycleScope.launch {
            orderRepository.fetchExtraGroupsAsync(hashMapOf("courseIds" to BaseBindingUtils.listToString(courseIds)))
                .collect { if (it is Resource.Success) extraGroups.value = it.data }
        }
    }

    /** Chooses [group] alone, or clears the choice when [group] was the chosen one. */
    fun toggle(group: Group2) {
        val select = !group.isSelect
        extraGroups.value?.groups?.forEach { it.isSelect = false }
        group.isSelect = select
    }

    fun selectedGroup(): Group2? = extraGroups.value?.groups?.firstOrNull { it.isSelect }
}
