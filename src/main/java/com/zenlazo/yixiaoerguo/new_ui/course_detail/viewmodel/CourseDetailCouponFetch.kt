/*
 * Turns a successful course-detail result into a fully priced course detail by asking for a
 * single-order price preview and merging it with the service-packet and presented-discount flows
 * given to the constructor. invoke builds the preview request from the course id, the activity
 * coupon and the product type, then combines the three flows and runs one block per combined
 * emission. Each run mutates the same courseDetail instance, sets selection state on the shared
 * view model, posts to its LiveData and emits through the LiveDataScope. invoke suspends until all
 * three flows finish.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_detail.viewmodel

import androidx.lifecycle.LiveDataScope
import com.zenlazo.yixiaoerguo.home.moudle.NewCourseDetailEntity
import com.zenlazo.yixiaoerguo.home.moudle.PricePreviewEntity
import com.zenlazo.yixiaoerguo.network.RequestBodyFactory
import com.zenlazo.yixiaoerguo.new_enum.CourseSellStatusEnum
import com.zenlazo.yixiaoerguo.new_enum.OrderType
import com.zenlazo.yixiaoerguo.new_enum.ProductType
import com.zenlazo.yixiaoerguo.new_ui.course_detail.data.ItemReceiveDiscountFo
import com.zenlazo.yixiaoerguo.new_ui.order.order.data.ServicePacket
import com.zenlazo.yixiaoerguo.new_ui.order.order.data.ServicePacketBean
import com.zenlazo.yixiaoerguo.result.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

/**
 * 课程详情优惠券抓取
 */
class CourseDetailCouponFetch(private val coroutine: CourseDetailCoroutine,
                             private val scope: LiveDataScope<NewCourseDetailEntity>,
                              private val servicePacketsFlow: Flow<Resource<List<ServicePacketBean>>>,
                              private val presentedDiscountFlow: Flow<Resource<MutableList<ItemReceiveDiscountFo>>>,
    ) {

    /**
     * Shared view model reached through the coroutine holder; every setter and LiveData touched
     * below belongs to it.
     */
    private val viewModel = coroutine.viewModel

    /**
     * Only a Resource.Success does anything; any other result returns at once without a request, a
     * post or an emission.
     */
    suspend operator fun invoke(courseDetailResult: Resource<NewCourseDetailEntity>){

                courseDetailResult.let { courseDetailResult ->
                    if (courseDetailResult is Resource.Success) {
                        val courseDetail = courseDetailResult.data
                        // Set before the price request, so it holds the activity coupon id, or
                        // null when the course has no activity coupon.
                        viewModel.setSelectedCouponId(courseDetail?.activityCouponInfo?.couponId)

                        // Body of the price-preview request, serialized to JSON by
                        // RequestBodyFactory.mapJsonBody.
                        val mapOf = HashMap<String, Any>()
                        mapOf.put("courseId", coroutine.courseId)

                        // The activity id is sent only when present, so a course without an
                        // activity coupon sends just courseId and autoSelectCoupon.
                        courseDetail?.activityCouponInfo?.id?.let {
                            mapOf.put("purchaseWithCouponActivityId", it)
                        }

                        // Books are priced without automatic coupon selection; every other product
                        // type asks for it, e.g. any non-BOOK type sends true.
                        mapOf["autoSelectCoupon"] = viewModel.productType != ProductType.BOOK.type

                        // combine waits until the price, service-packet and presented-discount
                        // flows have each emitted once, then reruns the block whenever any of them
                        // emits again, always with the latest value of the other two.
                        val priceFlow = viewModel.orderRepository.getPricePreview(
                            OrderType.SINGLE,
                            RequestBodyFactory.mapJsonBody(mapOf)
                        )

                        // 合并价格、服务包、赠送优惠接口数据
                        combine(
                            priceFlow,
                            servicePacketsFlow,
                            presentedDiscountFlow,
                        ){ priceEntityResult: Resource<PricePreviewEntity>,
                           servicePacketsResult: Resource<List<ServicePacketBean>>,
                           presentedDiscountResult: Resource<MutableList<ItemReceiveDiscountFo>>->
                            val priceEntity = priceEntityResult.let {
                                // Any result that is not Success, such as loading or failure,
                                // counts as no data here.
                                if (it is Resource.Success) it.data else null
                            }

                            // Same unwrapping rule for service packets: no data unless Success.
                            val servicePackets = servicePacketsResult.let {
                                if (it is Resource.Success) it.data else null
                            }

                            // Same unwrapping rule for presented discounts.
                            val presentedDiscounts = presentedDiscountResult.let {
                                if (it is Resource.Success) it.data else null
                            }

                            // An owned course shows its selling price, and any other sell state
                            // shows the previewed cash. For example, selling price 99.0 and
                            // preview cash 79.0 give 99.0 when owned and 79.0 otherwise.
                            if (null != courseDetail && null != priceEntity) {
                                val cash = if (courseDetail.payInfo.sellState ==
                                    CourseSellStatusEnum.USER_OWNED.status) {
                                    courseDetail.sellingPrice
                                } else {
                                    //取出协议价
                                    priceEntity.cash
                                }
                                val globalPromotion = priceEntity.globalPromotion
                                courseDetail.cash = cash
                                courseDetail.globalPromotion = globalPromotion
                                courseDetail.deduction = priceEntity.deduction
                                courseDetail.platformSubsidy = priceEntity.platformSubsidy
                            }

                            if (null != courseDetail && null != priceEntity) {
                                courseDetail.deductions = priceEntity.deductions
                            }

                            // With no usable price preview, cash falls back to the selling price,
                            // and deductions, promotion, subsidy and tags are left unchanged.
                            if (null != courseDetail && null == priceEntity) {
                                courseDetail.cash = courseDetail.sellingPrice
                            }

                            //服务包
                            if (null != courseDetail && null != servicePackets){

                                // Cleared before the new packets are read, so ids from an earlier
                                // emission do not carry over.
                                getServicePacketIdsOf(viewModel).clear()

                                val servicePack: MutableList<ServicePacket> = mutableListOf()
                                // Flattens the packs of every bean into one list, skipping beans
                                // whose servicePacks is null. Beans holding one pack and zero
                                // packs give a list of size 1.
                                for (servicePacketBean in servicePackets) {
                                    val servicePacks = servicePacketBean.servicePacks
                                    servicePacks?.let {
                                        for (packet in servicePacks) {
                                            servicePack.add(packet)
                                        }
                                    }
                                }
                                //如果有一个服务包数据,则默认选中
                                if (servicePack.size == 1) {
                                    // A lone pack is pre-selected only for courses paid with a
                                    // service pack; with two or more, none is selected.
                                    if (courseDetail.isPayWithServicePack) {
                                        //只有一个才选中
                                        servicePack[0].isSelected = true
                                    }

                                }

                                // Replaced only when packet data arrived, otherwise the previous
                                // list stays.
                                courseDetail.servicePackets = servicePack

                            }

                            if (null != courseDetail) {
                                // Defaults for every emission: course price shown, service pack
                                // hidden. Only the branch below can switch them.
                                courseDetail.showCoursePriceVo = true
                            }
                            if (null != courseDetail) {
                                courseDetail.showServicePackVo = false
                            }

                            if (null != courseDetail && null != servicePackets) {

                                // The service-pack view replaces the course price only when
                                // packets exist, the course pays with a service pack, the free
                                // style is off, the selling price is exactly 0.0 and the user does
                                // not own the course. For example, price 0.0 and not owned shows
                                // the pack, while price 10.0 shows the course price.
                                if (servicePackets.isNotEmpty()) {
                                    //优先使用服务包
                                    if (courseDetail.isPayWithServicePack) {
                                        // 不显示免费
                                        if (!courseDetail.isShowFreeStyle
                                                &&
                                            courseDetail.sellingPrice == 0.0
                                                && courseDetail.payInfo?.sellState!=
                                            CourseSellStatusEnum.USER_OWNED.status) {
                                            // 未拥有
                                            courseDetail.showServicePackVo = true
                                            // Both flags are set on every branch, so exactly one
                                            // of the two views is on after this block.
                                            courseDetail.showCoursePriceVo = false
                                        }else{
                                            // 显示课程价格
                                            courseDetail.showCoursePriceVo = true
                                            courseDetail.showServicePackVo = false
                                        }
                                    } else {
                                        courseDetail.showCoursePriceVo = true
                                        courseDetail.showServicePackVo = false
                                    }
                                }
                            }

                            //是否使用服务包
                            setIsPayWithServicePackOf(viewModel, courseDetail?.showServicePackVo)

                            if (null != courseDetail) {
                                // The same object goes to courseDetailLiveData and to the
                                // LiveDataScope, after the price and service-pack flags above are
                                // applied.
                                viewModel.courseDetailLiveData.postValue(courseDetail)

                                val expansionGold = courseDetail.expansionGold
                                // Both ids become null when the course has no expansion gold.
                                viewModel.setExpansionGoldId(expansionGold?.id)
                                viewModel.setProductId(expansionGold?.orderProductId)

                                scope.emit(courseDetail)
                            }

                            courseDetail?.additionalBenefits?.let {
                                if (it.isNotEmpty()) {
                                    // Posted only for a non-empty list, so null or empty benefits
                                    // leave the previous value in place.
                                    getAdditionalBenefitsData(viewModel).postValue(
                                        courseDetail.additionalBenefits
                                    )
                                }
                            }


                            if (null != courseDetail) {
                                // Pushed again on every combined emission, even when only a packet
                                // or discount result changed.
                                viewModel.setChapterShowType(courseDetail.chapterShowType)
                            }

                            //标签
                            if (null != courseDetail && null != priceEntity) {
                                courseDetail.tags = priceEntity.tags
                            }

                            // Coupon tied to the purchase activity in the price preview, null when
                            // the preview failed or has no such activity.
                            val purchaseWithCouponActivityCouponId =
                                priceEntity?.purchaseWithCouponActivity?.couponId

                            val courseDetailActivityCouponId =
                                courseDetail?.activityCouponInfo?.couponId
                            // 是否领取
                            val isReceived = courseDetail?.activityCouponInfo?.isReceived

                            // Coupon info is shown only when both ids exist and match. Then
                            // receivedCoupon is true unless isReceived is true, so ids 5 and 5
                            // with isReceived false or null give true. Any mismatch or missing id
                            // clears the coupon and sets receivedCoupon false.
                            if (null != purchaseWithCouponActivityCouponId &&
                                null != courseDetailActivityCouponId &&
                                purchaseWithCouponActivityCouponId == courseDetailActivityCouponId) {
                                //展示优惠券信息
                                courseDetail?.apply {
                                    receivedCoupon = isReceived != true
                                }
                            } else {
                                //没有绑定优惠券,不展示优惠券信息
                                courseDetail?.activityCouponInfo?.coupon = null
                                courseDetail?.receivedCoupon = false
                            }

                            courseDetail?.apply {
                                // Presented discounts are replaced only on a Success result,
                                // otherwise the earlier list is kept.
                                if (null != presentedDiscounts) {
                                    itemReceiveDiscountFos = presentedDiscounts
                                }
                            }
                        }.collect()


                    }
                }


    }
}
