/*
 * Connects order screens to OrderRepository and turns red-packet data into list items for display.
 * Each request method runs only when a BaseActivity is given. It launches a coroutine in that
 * activity's lifecycleScope, turns the argument map into a JSON body, collects the repository's
 * Flow of Resource values and passes usable data to a callback. submitOrderOk chains two requests:
 * it submits the order first, then fetches service packets, and hands both results over together.
 * buildRedPackList uses buildTitleItem and buildRedPackItem to build a sectioned list of
 * red-packet cards.
 */
package com.zenlazo.yixiaoerguo.new_ui.order.order.api

import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan

import androidx.lifecycle.lifecycleScope

import com.zenlazo.yixiaoerguo.api3.OrderRepository
import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.home.moudle.CouponsEntity
import com.zenlazo.yixiaoerguo.home.moudle.LocalOrderEntity
import com.zenlazo.yixiaoerguo.home.moudle.PricePreviewEntity
import com.zenlazo.yixiaoerguo.mine.moudle.OrderOkEntity
import com.zenlazo.yixiaoerguo.network.RequestBodyFactory
import com.zenlazo.yixiaoerguo.new_enum.ItemRedpackType
import com.zenlazo.yixiaoerguo.new_enum.OrderType
import com.zenlazo.yixiaoerguo.new_enum.RedPackType
import com.zenlazo.yixiaoerguo.new_ui.order.order.data.RedpackFo
import com.zenlazo.yixiaoerguo.new_ui.order.order.data.ServicePacketBean
import com.zenlazo.yixiaoerguo.new_ui.order.order.data.ValidRedPacksFo
import com.zenlazo.yixiaoerguo.new_ui.redpack.data.ItemRedPackVo
import com.zenlazo.yixiaoerguo.new_ui.redpack.data.RedpackVo
import com.zenlazo.yixiaoerguo.new_ui.redpack.data.TiTleVo
import com.zenlazo.yixiaoerguo.result.Resource
import com.zenlazo.yixiaoerguo.utils.PriceUtils
import com.zenlazo.yixiaoerguo.utils.ToastUtils2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart

import javax.inject.Inject
import javax.inject.Singleton

/**
 * 订单相关api数据请求与赋值
 */
@Singleton
class OrderApiActions @Inject constructor(private val repository: OrderRepository) {


    /**
     * 邀请码获取用户
     */
    fun getInvitationCode(
        activity: BaseActivity?,
        code: String,
        invitationCode: (String) -> Unit,
    ) {
        // With a null activity nothing is launched and the callback never runs. The coroutine is
        // cancelled when the activity's lifecycle is destroyed.
        activity?.lifecycleScope?.launch {
            // Only Success is handled here; Loading, Failure and Default emissions are ignored.
            repository.getInvitationCode(code).collectLatest {
                if (it is Resource.Success) {
                    val data = it.data
                    val id = data?.id
                    // The callback receives the id of the user matched by the code, not the code
                    // itself. A Success with null data or a null id shows the toast instead.
                    if (id != null) {
                        invitationCode.invoke(id)
                    } else {
                        ToastUtils2.show("无效邀请码")
                    }
                }
            }
        }
    }

    /**
     * 获取拼单金额
     */
    fun getJointPrice(
        type: OrderType,
        activity: BaseActivity? = null,
        map: HashMap<String, Any?>,
        callback: ((PricePreviewEntity?) -> Unit)? = null,
    ) {
        activity?.lifecycleScope?.launch {
            val h = RequestBodyFactory.mapJsonBody(map)
            // onStart shows the loading indicator before the upstream request begins emitting.
            repository.getCommonPrice(type, h).onStart {
                activity.showLoading2()
            }
                .catch {
                    activity.dismissLoading()
                }
                .collectLatest {
                    when (it) {
                        is Resource.Success -> {
                            val data = it.data
                            // Unlike getCommonPrice, this reports null both for an empty Success
                            // and for a Failure, so the caller always hears back unless the flow
                            // throws.
                            if (data != null) {
                                callback?.invoke(data)
                            } else {
                                callback?.invoke(null)
                            }
                        }

                        is Resource.Loading -> {

                        }

                        is Resource.Failure -> {
                            callback?.invoke(null)
                        }

                        // Default is matched by equality rather than `is`, so it is a single
                        // object value.
                        Resource.Default -> {

                        }
                    }
                }
        }
    }

    /**
     * 取消课程
     */
    fun cancelAll(
        activity: BaseActivity?,
        courseIds: List<String>,
        cancelSuccess: (() -> Unit)? = null,
    ) {
        activity?.lifecycleScope?.launch {
            // The id list goes to the repository as it is, without being wrapped in a JSON request
            // body.
            val h = courseIds
            repository.cancelAll(h).collectLatest {
                when (it) {
                    is Resource.Success -> {
                        // Only Success is reported, so a failed cancellation gives the caller no
                        // signal.
                        cancelSuccess?.invoke()
                    }

                    is Resource.Loading -> {

                    }

                    is Resource.Failure -> {
                    }

                    Resource.Default -> {

                    }
                }
            }
        }

    }

    /**
     *  提交订单
     */
    fun submitOrderOk(
        orderType: OrderType,
        activity: BaseActivity? = null,
        orderOkMap: HashMap<String, Any?>,
        serviceMap: HashMap<String, Any>,
        orderOk: ((OrderOkEntity, MutableList<ServicePacketBean>) -> Unit)? = null,
    ) {
        activity?.lifecycleScope?.launch {
            val body = RequestBodyFactory.mapJsonBody(orderOkMap)
            repository.setCommonOrderOk(orderType, body).onStart {
                activity.showLoading2()
            }
                .catch {
                    activity.dismissLoading()
                }
                .collect { orderResource ->
                    when (orderResource) {
                        is Resource.Success -> {
                            // A Success with null data skips the service-packet step, so orderOk
                            // never fires.
                            val orderOkEntity = orderResource.data
                            if (orderOkEntity != null) {
                                // 获取服务包
                                val launch = GlobalScope.launch(Dispatchers.IO) {
                                    // The list is filled from each service-packet emission and
                                    // handed to orderOk together with the submitted order.
                                    val servicePshList = ArrayList<ServicePacketBean>()
                                    fetchServicePackets(activity, serviceMap) {
                                        servicePshList.addAll(it)
                                        // orderOk fires once per Success or Failure emission of
                                        // the packet fetch. A packet failure still reports the
                                        // order, with an empty list. If the packet flow throws,
                                        // orderOk is never called.
                                        orderOk?.invoke(orderOkEntity, servicePshList)
                                    }
                                }
                                // launch already starts the job by default, so start() has no
                                // further effect. join waits only until the inner launch is
                                // scheduled, not until the packets arrive.
                                launch.start()
                                launch.join()
                            }
                        }

                        is Resource.Loading -> {
                        }

                        is Resource.Failure -> {
                        }

                        Resource.Default -> {
                        }
                    }
                }
        }


    }

    /**
     * 获取服务包列表
     */
    private fun fetchServicePackets(
        activity: BaseActivity? = null,
        serviceMap: HashMap<String, Any>,
        result: ((list: MutableList<ServicePacketBean>) -> Unit)? = null,
    ) {
        // With a null activity no request is made and result never fires, so submitOrderOk would
        // not report the order either.
        activity?.lifecycleScope?.launch {
            repository.fetchServicePacket(serviceMap)
                .onStart {
                    activity.showLoading2()
                }
                .catch {
                    activity.dismissLoading()
                }
                .collect { servicePackResource ->
                    val servicePshList = ArrayList<ServicePacketBean>()
                    if (servicePackResource is Resource.Success) {
                        servicePackResource.data?.let {
                            servicePshList.addAll(it)
                        }
                        // Success reports the packets, or an empty list when the data is null.
                        result?.invoke(servicePshList)
                    }
                    if (servicePackResource is Resource.Failure) {
                        // Failure reports an empty list, so the caller is still called back.
                        // Loading and Default are ignored.
                        result?.invoke(servicePshList)
                    }

                }

        }


    }

    /**
     * 提交订单
     */
    fun setCommonOrderOk(
        type: OrderType,
        activity: BaseActivity? = null,
        map: HashMap<String, Any?>,
        callback: ((OrderOkEntity) -> Unit)? = null,
    ) {
        // The body is built before the null check on activity, so it is created even when no
        // request is launched.
        val h = RequestBodyFactory.mapJsonBody(map)
        activity?.lifecycleScope?.launch {
            repository.setCommonOrderOk(type, h).onStart {
                activity.showLoading2()
            }
                .catch {
                    activity.dismissLoading()
                }
                .collectLatest {
                    when (it) {
                        is Resource.Success -> {
                            val data = it.data
                            if (data != null) {
                                // Only a non-null Success reaches the callback. Failure and a null
                                // payload are both silent.
                                callback?.invoke(data)
                            }
                        }

                        is Resource.Loading -> {

                        }

                        is Resource.Failure -> {
                        }

                        Resource.Default -> {

                        }
                    }
                }
        }
    }

    /**
     * 获取订单金额
     */
    fun getCommonPrice(
        type: OrderType,
        activity: BaseActivity? = null,
        map: HashMap<String, Any?>,
        callback: ((PricePreviewEntity) -> Unit)? = null,
    ) {
        activity?.lifecycleScope?.launch {
            val h = RequestBodyFactory.mapJsonBody(map)
            repository.getCommonPrice(type, h).onStart {
                activity.showLoading2()
            }
                .catch {
                    activity.dismissLoading()
                }
                .collectLatest {
                    when (it) {
                        is Resource.Success -> {
                            val data = it.data
                            if (data != null) {
                                // The callback type is non-null, so an empty Success or a Failure
                                // produces no call, unlike getJointPrice.
                                callback?.invoke(data)
                            }
                        }

                        is Resource.Loading -> {

                        }

                        is Resource.Failure -> {
                        }

                        Resource.Default -> {

                        }
                    }
                }
        }
    }


    /**
     * 可用的红包列表
     */
    fun queryRedPackList(
        selectRedPackId: String?,
        activity: BaseActivity?,
        map: HashMap<String, Any>,
        callback: ((List<ItemRedPackVo>?) -> Unit)? = null,
    ) {
        // selectRedPackId is not sent to the server. It is only used to mark the matching card as
        // selected.
        val h = RequestBodyFactory.mapJsonBody(map)
        activity?.lifecycleScope?.launch {
            repository.queryCanUserRedpack(h)
                .collect {
                    when (it) {
                        is Resource.Success -> {
                            val list = it.data
                            if (list != null) {
                                // The raw ValidRedPacksFo is turned into a sectioned list of title
                                // and card items before the callback sees it.
                                callback?.invoke(buildRedPackList(selectRedPackId, list))
                            }
                        }

                        is Resource.Loading -> {

                        }

                        is Resource.Failure -> {
                            // Failures are shown as a toast with the error's message, and the
                            // callback is not invoked.
                            ToastUtils2.show(it.error?.message)
                        }

                        Resource.Default -> {

                        }
                    }
                }
        }
    }


    /**
     * 可用的优惠券列表
     */
    fun queryCanUseCoupons(
        activity: BaseActivity?,
        map: HashMap<String, Any?>,
        callback: ((ArrayList<CouponsEntity>) -> Unit)? = null,
    ) {
        val h = RequestBodyFactory.mapJsonBody(map)
        activity?.lifecycleScope?.launch {
            repository.queryCanUserCoupon(h)
                .collectLatest {
                    when (it) {
                        is Resource.Success -> {
                            val list = it.data
                            if (list != null) {
                                // The result is copied into a new ArrayList because the callback
                                // requires that concrete type.
                                ArrayList<CouponsEntity>().let {
                                    it.addAll(list)
                                    callback?.invoke(it)
                                }

                            }
                        }

                        is Resource.Loading -> {

                        }

                        is Resource.Failure -> {
                        }

                        Resource.Default -> {

                        }
                    }
                }
        }
    }


    /**
     * 获取本地订单
     */
    fun getLocalOrder(
        activity: BaseActivity?,
        type: OrderType,
        queryMap: HashMap<String, Any?>,
        result: (localOrder: LocalOrderEntity) -> Unit,
    ) {
        val h = RequestBodyFactory.mapJsonBody(queryMap)
        activity?.lifecycleScope?.launch {
            // Only a Success with non-null data reaches result. Every other state is ignored.
            repository.getExpandFrontLocalOrder(type, h).collectLatest {
                if (it is Resource.Success) {
                    val data = it.data
                    if (data != null) {
                        result.invoke(data)
                    }
                }
            }
        }
    }

    /**
     * 红包卡片构造
     */
    fun buildRedPackItem(
        selectRedPackId: String?,
        redPackFo: RedpackFo,
        redPackType: RedPackType,
    ): ItemRedPackVo {

        val vo = ItemRedPackVo()
        val redpackVo = RedpackVo()
        redpackVo.name = redPackFo.name
        redPackFo.amount?.let {
            // The currency sign is put in front of the formatted amount. When amount is null, the
            // amount field is left unset.
            val s = "￥${PriceUtils.formatPrice(it.toDouble())}"
            val spanString = SpannableString(s)
            val sizeSpan = RelativeSizeSpan(0.6f)
            // The span covers index 0 to 1, which is only the leading ￥, and shows it at 60% of
            // the text size. The digits keep their full size.
            spanString.setSpan(sizeSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            redpackVo.amount = spanString
        }
        // Cards without a threshold show the enum's fixed text as their rule. Threshold cards show
        // the server's reachDesc, which may be null.
        if (redPackType == RedPackType.NO_THRESHOLD) {
            redpackVo.useRule = RedPackType.NO_THRESHOLD.str
        } else {
            redpackVo.useRule = redPackFo.redpack?.reachDesc
        }

        redpackVo.des = redPackFo.expiredDateStr
        redpackVo.id = redPackFo.id
        // A card is selected when its id equals the given id. If both ids are null, == is true and
        // the card is still marked selected.
        redpackVo.isSelect = redPackFo.id == selectRedPackId

        vo.redpackVo = redpackVo
        vo.type = ItemRedpackType.REDPACK
        return vo
    }

    /**
     * 制作可用标题卡片
     */
    fun buildTitleItem(title: String, titleDes: String): ItemRedPackVo {
        return ItemRedPackVo().apply {
            this.title = TiTleVo().apply {
                this.title = title
                this.titleDes = titleDes
            }
            // The TITLE type tells the list which view to use for this item, while cards use
            // REDPACK.
            this.type = ItemRedpackType.TITLE
        }
    }

    /**
     * 可用红包列表数据组装
     */
    fun buildRedPackList(
        selectRedPackId: String?,
        validRedPacksFo: ValidRedPacksFo?,
    ): List<ItemRedPackVo> {
        // Items come out in this order: the no-threshold title and card, then the threshold title
        // and each threshold card in input order. For example, one no-limit packet and two
        // threshold packets give five items: title, card, title, card, card.
        var itemsList = ArrayList<ItemRedPackVo>()
        // A null validRedPacksFo leaves both values null, so an empty list is returned.
        val redpack = validRedPacksFo?.noLimitRedpack
        val redpacks = validRedPacksFo?.thresholdRedpacks
        if (redpack != null) {
            // 无门槛红包
            val titleItem = buildTitleItem("无门槛红包", "默认合并使用")
            val item1 = buildRedPackItem(selectRedPackId, redpack, RedPackType.NO_THRESHOLD)
            itemsList.add(titleItem)
            itemsList.add(item1)

        }
        // 如果有门槛
        redpacks?.let { redpackFoList ->
            if (redpackFoList.isNotEmpty()) {
                // The threshold title is added only when at least one threshold packet exists, so
                // an empty list adds no title.
                val thresholdTitleItem = buildTitleItem("有门槛红包", "每笔订单限用1个")
                itemsList.add(thresholdTitleItem)
                for (item in redpackFoList) {
                    val redPackItem = buildRedPackItem(selectRedPackId, item, RedPackType.THRESHOLD)
                    itemsList.add(redPackItem)
                }
            }
        }
        return itemsList
    }

}
