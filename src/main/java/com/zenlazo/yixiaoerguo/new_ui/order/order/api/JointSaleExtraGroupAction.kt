package com.zenlazo.yixiaoerguo.new_ui.order.order.api

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.zenlazo.yixiaoerguo.api3.OrderRepository
import com.zenlazo.yixiaoerguo.new_ui.order.order.data.ExtraData2
import com.zenlazo.yixiaoerguo.new_ui.order.order.data.Group2
import com.zenlazo.yixiaoerguo.new_ui.order.order.data.SelectExtraGroup
import com.zenlazo.yixiaoerguo.result.Resource
import dagger.hilt.android.qualifiers.ActivityContext
import dagger.hilt.android.scopes.ActivityScoped
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * The extra course groups offered with a joint sale's courses (the second version of the extras
 * API), the groups chosen among them, and the price of the choice that the extras popup shows:
 * one for the screen, which loads the groups, and its popup, which shows them.
 */
@ActivityScoped
class JointSaleExtraGroupAction @Inject constructor(@ActivityContext val context: Context) {

    @set:Inject
    lateinit var orderRepository: OrderRepository

    private val extraData = MutableLiveData<ExtraData2?>()
    private val selected = mutableListOf<Group2>()
    private val priceRefresh = MutableLiveData<Unit>()
    private val cash = MutableLiveData<Double?>()
    private val deduction = MutableLiveData<Double>()
    private val basicsCash = MutableLiveData<Double?>()

    fun loadExtraGroups(owner: LifecycleOwner, courseIds: List<String>) {
        owner.lifecycleScope.launch {
            orderRepository.fetchExtraGroups2Async(hashMapOf("courseIds" to courseIds.joinToString(",")))
                .collect { if (it is Resource.Success) extraData.value = it.data }
        }
    }

    fun extraDataLiveData() = extraData

    fun priceRefreshEvent() = priceRefresh

    fun cashLiveData() = cash

    fun deductionLiveData() = deduction

    /** The price of the chosen groups alone, before the joint's deductions. */
    fun basicsCashLiveData() = basicsCash

    fun selectedGroups() = selected

    fun selectGroup(group: Group2) {
        if (selected.none { it.id == group.id }) selected.add(group)
    }

    fun unselectGroup(group: Group2) {
        selected.removeAll { it.id == group.id }
    }

    /** Sums the chosen groups again after one changed. */
    fun refreshGroup(group: Group2) {
        basicsCash.value = if (selected.isEmpty()) null else selected.sumOf { it.cash ?: 0.0 }
    }

    /** The chosen groups' ids, as the price and order requests take them. */
    fun extraGroupParams(): List<String> = selected.mapNotNull { it.id }

    /** Buying from the popup needs a group chosen among those it shows. */
    fun isSelectionInvalid(groups: List<Group2>?): Boolean = groups.isNullOrEmpty() || groups.none { it.isSelect }

    fun buildSelectExtraGroup() = SelectExtraGroup().apply {
        isSelect = selected.isNotEmpty()
        extrasGroupIds = extraGroupParams()
    }
}
