package com.zenlazo.yixiaoerguo.new_ui.order.joint_sale

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenlazo.yixiaoerguo.api3.OrderRepository
import com.zenlazo.yixiaoerguo.di.ActionHandler
import com.zenlazo.yixiaoerguo.home.moudle.PricePreviewEntity
import com.zenlazo.yixiaoerguo.home.moudle.SaleDescEntity
import com.zenlazo.yixiaoerguo.network.RequestBodyFactory
import com.zenlazo.yixiaoerguo.new_enum.OrderType
import com.zenlazo.yixiaoerguo.new_ui.order.order.data.JointCouponDataFo
import com.zenlazo.yixiaoerguo.result.Resource
import com.zenlazo.yixiaoerguo.utils.ToastUtils2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * A joint offer's page: its course groups as the server describes them, and the price of the
 * courses chosen among them. A failed request leaves what was shown.
 */
@HiltViewModel
class JointSaleViewModel @Inject constructor(private val repository: OrderRepository) : ViewModel() {

    @set:Inject
    lateinit var commonAction: ActionHandler

    val saleData = MutableLiveData<SaleDescEntity?>()

    val price = MutableLiveData<PricePreviewEntity?>()

    /** The coupons the offer gives away, and whether the user took them; null: none. */
    val coupons = MutableLiveData<JointCouponDataFo?>()

    fun load(jointId: String) {
        viewModelScope.launch {
            repository.fetchJointSaleData(jointId).collect { if (it is Resource.Success) saleData.value = it.data }
        }
        viewModelScope.launch {
            repository.fetchCouponInfoAsync(mapOf("jointId" to jointId)).collect { if (it is Resource.Success) coupons.value = it.data }
        }
    }

    /** Takes the offer's coupons for the user; drawn runs once they are the user's. */
    fun drawCoupons(jointId: String, id: String, drawn: () -> Unit) {
        viewModelScope.launch {
            repository.drawCoupons(hashMapOf("jointId" to jointId, "id" to id)).collect {
                if (it is Resource.Success) drawn() else if (it is Resource.Failure) ToastUtils2.show(it.throwable?.message ?: "领取失败")
            }
        }
    }

    private var priceRequest: Job? = null

    /** The price of the chosen courses; none chosen costs nothing. An earlier choice's answer, come late, is dropped. */
    fun refreshPrice(jointId: String, courseIds: List<String>) {
        priceRequest?.cancel()
        if (courseIds.isEmpty()) {
            price.value = null
            return
        }
        val body = RequestBodyFactory.mapJsonBody(hashMapOf("jointId" to jointId, "courseIds" to courseIds))
        priceRequest = viewModelScope.launch {
            repository.getCommonPrice(OrderType.JOINT, body).collect { if (it is Resource.Success) price.value = it.data }
        }
    }
}
