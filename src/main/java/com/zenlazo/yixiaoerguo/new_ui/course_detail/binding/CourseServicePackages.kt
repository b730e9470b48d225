package com.zenlazo.yixiaoerguo.new_ui.course_detail.binding

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.new_ui.course_detail.fragment.CourseDetailHomeFragment
import com.zenlazo.yixiaoerguo.new_ui.course_detail.view.ViewCourseDetailServicePackage
import com.zenlazo.yixiaoerguo.result.Resource
import com.zenlazo.yixiaoerguo.utils.PriceUtils
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * The service packages sold with the course, under its title: ticking them re-prices the course
 * (its price row and, with the cart on, the cart's pay item in that row's place; the 带服务包
 * purchase takes the ticked ones).
 */
fun CourseDetailHomeFragment.loadServicePackages() {
    val frame = mOpenBinding.root.findViewById<ViewCourseDetailServicePackage>(R.id.viewServicePackage)
    shareViewModel.cashData.observe(viewLifecycleOwner) { cash ->
        mOpenBinding.courseTopView.courseDetailTitle.tvSellingPrice.text = "￥" + PriceUtils.formatPrice(cash)
        mOpenBinding.courseTopView.itemShoppingCarPay.tvShoppingTotalPrice.text = "￥" + PriceUtils.formatPrice(cash)
    }
    viewLifecycleOwner.lifecycleScope.launch {
        shareViewModel.orderRepository.fetchServicePacket(hashMapOf("courseId" to mCourseId)).collect { result ->
            val packets = (result as? Resource.Success)?.data?.flatMap { it.servicePacks ?: emptyList() } ?: emptyList()
            frame.visibility = if (packets.isEmpty()) View.GONE else View.VISIBLE
            frame.setPackets(packets) { ids ->
                shareViewModel.servicePacketIds.clear()
                shareViewModel.servicePacketIds.addAll(ids)
                shareViewModel.refreshCash(this@loadServicePackages)
            }
        }
    }
}
