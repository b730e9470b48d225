/*
 * Holds the state of one order-confirmation screen and turns it into request parameters and
 * display data for that screen. Callers set the plain id fields and the selected service packs,
 * while the injected form state holds the fetched order entity and the chosen coupon, red pack,
 * invitation, address and extra group. The query builders read both sources to form the maps for
 * the order-info, price, local-order and course-id requests. After a price preview arrives,
 * dispatchRefresh rebuilds only the screen sections for the given refresh type and hands them to a
 * callback. The payment, credit and coupon/red-pack loaders wrap network helpers and report back
 * through lambdas.
 */
package com.zenlazo.yixiaoerguo.new_ui.order.order.viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenlazo.yixiaoerguo.ad.repo.CreditPresenter
import com.zenlazo.yixiaoerguo.api.presenter.ActualOrderRequests
import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.home.activity.SelectCreditActivity
import com.zenlazo.yixiaoerguo.home.moudle.ActualOrderEntity
import com.zenlazo.yixiaoerguo.home.moudle.CreditEntity
import com.zenlazo.yixiaoerguo.home.moudle.LocalOrderEntity
import com.zenlazo.yixiaoerguo.home.moudle.PricePreviewEntity
import com.zenlazo.yixiaoerguo.mine.moudle.AddressEntity
import com.zenlazo.yixiaoerguo.mine.moudle.OrderOkEntity
import com.zenlazo.yixiaoerguo.new_enum.OrderType
import com.zenlazo.yixiaoerguo.new_enum.PayStatus
import com.zenlazo.yixiaoerguo.new_enum.PayType
import com.zenlazo.yixiaoerguo.new_enum.ProductType
import com.zenlazo.yixiaoerguo.new_ui.college.a_base.BaseBindingUtils
import com.zenlazo.yixiaoerguo.new_ui.order.order.NewOrderActivity
import com.zenlazo.yixiaoerguo.new_ui.order.order.OrderFormState
import com.zenlazo.yixiaoerguo.new_ui.order.order.api.OrderApiActions
import com.zenlazo.yixiaoerguo.new_ui.order.order.api.OrderModelAction
import com.zenlazo.yixiaoerguo.new_ui.order.order.data.CouponDataVo
import com.zenlazo.yixiaoerguo.new_ui.order.order.data.DeductionsDataVo
import com.zenlazo.yixiaoerguo.new_ui.order.order.data.ExpandMoneyDataVo
import com.zenlazo.yixiaoerguo.new_ui.order.order.data.ItemExtraGroupVo
import com.zenlazo.yixiaoerguo.new_ui.order.order.data.OrderPayDataVo
import com.zenlazo.yixiaoerguo.new_ui.order.order.data.RedPackDataVo
import com.zenlazo.yixiaoerguo.new_ui.order.order.data.SchoolInvitationVo
import com.zenlazo.yixiaoerguo.new_ui.order.order.data.ServicePacketBean
import com.zenlazo.yixiaoerguo.new_utils.MiniProgramUtils
import com.zenlazo.yixiaoerguo.utils.LogUtils2
import javax.inject.Inject

/**
 * Ids and flags are stored as mutable properties, so one instance keeps the whole order session
 * between requests.
 */
@dagger.hilt.android.lifecycle.HiltViewModel
class NewOrderViewModel @Inject constructor(
) : ViewModel() {

    /**
     * Network side: local order creation, coupon and red pack queries.
     */
    @Inject
    lateinit var orderApiActionImpl: OrderApiActions

    /**
     * Turns the fetched order and price preview into the view objects that dispatchRefresh passes
     * to its callbacks.
     */
    @Inject
    lateinit var orderModelActionImpl:OrderModelAction

    /**
     * Shared form state (order entity, selected coupon, red pack, invitation, address, extra
     * group, order id) read by every builder below and written by the loaders.
     */
    @Inject
    lateinit var orderMemberVariables: OrderFormState

    /**
     * courseId is read for SINGLE and EXPAND_SINGLE_FRONT_MONEY_TYPE orders, and courseIds for the
     * joint, cart and balance types.
     */
    var courseId: String? = null
    /**
     * Sent as "extraCourseIds" by buildOrderOkQueryParams, but only when the list is not empty.
     */
    var extraParams: ArrayList<*>? = null
    var fromCourseId: String? = null
    var courseIds: ArrayList<String>? = null
    /**
     * Sent with the local-order and price requests; in the price map it is skipped when null.
     */
    var expansionGoldId: String? = null
    /**
     * productId is only sent for EXPAND_BALANCE_PAYMENT in the order-info, price and local-order
     * maps.
     */
    var productId: String? = null
    var jointId: String? = null
    /**
     * Read only by buildSelectedCourseIds; the other builders take the type as a parameter.
     */
    var orderType: OrderType? = null
    /**
     * Defaults to the course product type until a caller sets it.
     */
    var productType: Int =  ProductType.Course.type

    /**
     * Backing list that keeps a single identity; the setter below copies into it instead of
     * replacing it.
     */
    private val mSelectedPacketIds = mutableListOf<String>()
    /**
     * The getter hands out the live list, so changes a caller makes to it reach the maps built
     * afterwards. The value assigned must be a different list: passing the backing list itself
     * would be cleared before addAll copies from it.
     */
    var selectedPacketIds: MutableList<String>
        get() = mSelectedPacketIds
        set(value) {
            mSelectedPacketIds.apply {
                clear()
                addAll(value)
            }
        }

    /**
     * Refresh scope chosen by the screen; it starts as a full refresh and only setChangeType may
     * change it.
     */
    var refreshType= NewOrderActivity.REFRESH_TYPE_ALL
        private set

    fun setChangeType(type:Int) {
        refreshType=type
    }

    /**
     * Holds the latest price preview for observers of the screen.
     */
    val pricePreviewEntityLiveData: MutableLiveData<PricePreviewEntity> = MutableLiveData()

    /**
     * Chooses which screen sections to rebuild from the refreshType argument, which shadows the
     * property of the same name. Each branch builds only the view objects its callback takes;
     * deductions and the pay list are rebuilt in every branch because every price change affects
     * them. A callback left null means the data is built but not delivered.
     */
    fun dispatchRefresh(
        refreshType: Int,
        pricePreviewData:PricePreviewEntity,
        doRefreshAll: ((
            orderDataEntity: AddressEntity?,
            itemCoursesDataVo: List<OrderOkEntity.CoursesBean>?,
            itemCouponDataVo: CouponDataVo?,
            itemRedPackDataVo: RedPackDataVo?,
            itemSchoolInvitationVo: SchoolInvitationVo?,
            itemServicePacketBeans: MutableList<ServicePacketBean>,
            itemDeductionsVo: DeductionsDataVo?,
            isCanBuyProduce: Boolean,
            itemExpansionGoldVo: ExpandMoneyDataVo?,
            itemPayList: OrderPayDataVo,
        ) -> Unit)? = null,
        doInvitationRefresh:((
            itemSchoolInvitationVo: SchoolInvitationVo?,
            itemDeductionsVo: DeductionsDataVo?,
            itemCoursesDataVo: List<OrderOkEntity.CoursesBean>?,
            itemPayList: OrderPayDataVo,
            )->Unit)? = null,

        doCouponRefreshVo:((
            itemCouponDataVo: CouponDataVo?,
            itemDeductionsVo: DeductionsDataVo?,
            itemPayList: OrderPayDataVo,
            )->Unit)? = null,

        doRedPackRefreshVo:((
            itemRedPackDataVo: RedPackDataVo?,
            itemDeductionsVo: DeductionsDataVo?,
            itemPayList: OrderPayDataVo,
            )->Unit)? = null,

        doServicePacket:((
            itemServicePacketBeans: MutableList<ServicePacketBean>,
            itemDeductionsVo: DeductionsDataVo?,
            itemPayList: OrderPayDataVo,
            )->Unit)? = null,

        doExtraGroup:((
            itemCoursesDataVo: List<OrderOkEntity.CoursesBean>?,
            itemDeductionsVo: DeductionsDataVo?,
            itemPayList: OrderPayDataVo,
            )->Unit)? = null,

        ) {
        // Full refresh: builds every section from the stored order entity plus the new price
        // preview.
        if (refreshType == NewOrderActivity.REFRESH_TYPE_ALL) {
            //TODO 所有的  NOTE: 原始数据
            val originData = orderMemberVariables.orderOkEntity
            // Needs orderOkEntity to be loaded first; the !! throws if the full refresh runs
            // before the order info is stored.
            val dataEntity: AddressEntity? = orderModelActionImpl.addressFrom(originData!!)
            val itemCoursesDataVo:List<OrderOkEntity.CoursesBean>? = orderModelActionImpl.buildCourseList(entity=originData, pricePreviewData)
            val itemCouponDataVo = orderModelActionImpl.buildCouponData(orderMemberVariables.selectedCoupon, pricePreviewData)
            val itemRedPackDataVo = orderModelActionImpl.buildRedPackData(orderMemberVariables.selectedRedPack, pricePreviewData)
            val itemSchoolInvitationVo = orderModelActionImpl.buildSchoolInvitation(pricePreviewData)
            // Service packs are marked against selectedPacketIds, so that list must be current
            // before a refresh.
            val itemServicePacketBeans = orderModelActionImpl.buildServicePackets(orderMemberVariables.servicePacks, selectedPacketIds)
            val itemDeductionsVo = orderModelActionImpl.buildDeductions(pricePreviewData)
            // Tells the screen whether an address must be filled in before buying; it is passed as
            // isCanBuyProduce.
            val bool = orderModelActionImpl.needFillAddress(originData)
            val itemExpansionGoldVo = orderModelActionImpl.expandMoneyVo(originData, pricePreviewData)
            val itemPayList = orderModelActionImpl.buildPayData(pricePreviewData)
            doRefreshAll?.invoke(
                dataEntity,
                itemCoursesDataVo,
                itemCouponDataVo,
                itemRedPackDataVo,
                itemSchoolInvitationVo,
                itemServicePacketBeans,
                itemDeductionsVo,
                bool,
                itemExpansionGoldVo,
                itemPayList
            )

        }


        //TODO 邀请
        if (refreshType == NewOrderActivity.REFRESH_TYPE_INVITATION) {
            // An invitation changes the course prices, so the course list is rebuilt together with
            // the invitation data.
            val originData = orderMemberVariables.orderOkEntity
            val itemSchoolInvitationVo = orderModelActionImpl.buildSchoolInvitation(pricePreviewData)
            val itemDeductionsVo = orderModelActionImpl.buildDeductions(pricePreviewData)
            // Like the full refresh, this branch requires orderOkEntity to be non-null.
            val itemCoursesDataVo:List<OrderOkEntity.CoursesBean>? = orderModelActionImpl.buildCourseList(entity=originData!!, pricePreviewData)
            val itemPayList = orderModelActionImpl.buildPayData(pricePreviewData)
            doInvitationRefresh?.invoke(itemSchoolInvitationVo,
                itemDeductionsVo,
                itemCoursesDataVo,
                itemPayList)
        }

        //TODO 优惠券
        if (refreshType == NewOrderActivity.REFRESH_TYPE_COUPON) {
            // A coupon change touches only the coupon row, deductions and the pay list, so
            // orderOkEntity is not needed here.
            val itemCouponDataVo = orderModelActionImpl.buildCouponData(orderMemberVariables.selectedCoupon, pricePreviewData)
            val itemDeductionsVo = orderModelActionImpl.buildDeductions(pricePreviewData)
            val itemPayList = orderModelActionImpl.buildPayData(pricePreviewData)
            doCouponRefreshVo?.invoke(itemCouponDataVo, itemDeductionsVo, itemPayList)
        }

        //TODO 红包
        if (refreshType == NewOrderActivity.REFRESH_TYPE_RED_PACK) {
            // Same scope as the coupon branch, but for the selected red pack.
            val itemRedPackDataVo = orderModelActionImpl.buildRedPackData(orderMemberVariables.selectedRedPack, pricePreviewData)
            val itemDeductionsVo = orderModelActionImpl.buildDeductions(pricePreviewData)
            val itemPayList = orderModelActionImpl.buildPayData(pricePreviewData)
            doRedPackRefreshVo?.invoke(itemRedPackDataVo, itemDeductionsVo, itemPayList)
        }
        //TODO 服务包
        if (refreshType == NewOrderActivity.REFRESH_TYPE_SERVICE_PACKET) {
            // Rebuilds the pack list with the current selection marks, then the totals.
            val itemServicePacketBeans = orderModelActionImpl.buildServicePackets(orderMemberVariables.servicePacks, selectedPacketIds)
            val itemDeductionsVo = orderModelActionImpl.buildDeductions(pricePreviewData)
            val itemPayList = orderModelActionImpl.buildPayData(pricePreviewData)
            doServicePacket?.invoke(itemServicePacketBeans, itemDeductionsVo, itemPayList)
        }
        // TODO 套餐
        if (refreshType == NewOrderActivity.REFRESH_TYPE_EXTRA_GROUP) {
            //TODO 所有的  NOTE: 原始数据
            val originData = orderMemberVariables.orderOkEntity
            // The course list is rebuilt from the order entity and then edited in place by
            // syncCourseList, so the list given to doExtraGroup already reflects the extra group.
            val itemCoursesDataVo:MutableList<OrderOkEntity.CoursesBean>? = orderModelActionImpl.buildCourseList(entity=originData!!, pricePreviewData)
            // When the preview has no extra group, the rebuilt list is passed on unchanged.
            val itemExtraGroupVo = pricePreviewData.getItemExtraGroupVo()
            if (itemExtraGroupVo != null) {
                syncCourseList(pricePreviewData,itemExtraGroupVo, itemCoursesDataVo )
            }
            val itemDeductionsVo = orderModelActionImpl.buildDeductions(pricePreviewData)
            val itemPayList = orderModelActionImpl.buildPayData(pricePreviewData)
            doExtraGroup?.invoke(itemCoursesDataVo, itemDeductionsVo, itemPayList)

        }
    }

    /**
     * Edits coursesList in place. It drops every course missing from the price preview and every
     * course that belongs to the extra group, then appends the group's courses only when the group
     * is selected. Example: list [A,B,C], preview [A,B], group [B,D]. B and C are removed, leaving
     * [A]; a selected group gives [A,B,D].
     */
    private fun syncCourseList(
        pricePreviewEntity: PricePreviewEntity,
        itemExtraGroupVo: ItemExtraGroupVo,
        coursesList: MutableList<OrderOkEntity.CoursesBean>?
    ) {
        val extraCourses = itemExtraGroupVo.courses
        // Both maps are used only as id sets; the key and the value are the same id.
        val pricePreviewCourses = mutableMapOf<String, String>()
        val extraCoursesList = mutableMapOf<String, String>()
        itemExtraGroupVo.courses?.forEach {
            extraCoursesList[it.id] = it.id
        }
        pricePreviewEntity.courses.forEach {
            pricePreviewCourses[it.id] = it.id
        }
        val removedItems = mutableListOf<OrderOkEntity.CoursesBean>()

        // A course can match both tests and be added twice; removeAll still drops it once from the
        // list.
        coursesList?.forEach {
            if (pricePreviewCourses[it.id] == null) {
                removedItems.add(it)
            }
            if (extraCoursesList[it.id] != null) {
                removedItems.add(it)
            }
        }

        coursesList?.removeAll(removedItems)

        // Unselecting the group leaves only the removals, so its courses disappear from the list.
        if (itemExtraGroupVo.isSelect) {
            if (extraCourses != null) {
                coursesList?.addAll(extraCourses)
            }
        }
    }

    /**
     * Stores the new order id before anything else, so later payment and credit steps see it. A
     * completed or paid status ends in paySuccess; any other status opens the payment chooser with
     * the entity.
     */
    private fun handleLocalOrderResult(
        paySuccess: (() -> Unit)? = null,
        entity: LocalOrderEntity,
        showPaySelectPop: ((LocalOrderEntity) -> Unit)? = null,
    ){
            val localOrderId=entity.id
                       //更新订单号
                       orderMemberVariables.updateOrderId( id=localOrderId)
                       val localStatus=entity.status
                       val isPayStatus = localStatus== PayStatus.COMPLETED.status || localStatus == PayStatus.PAID.status
                       if(isPayStatus){
                           paySuccess?.invoke()
                       }else{
                           entity.isCouldUseCreditPay

                           showPaySelectPop?.invoke(entity)
                       }
        }

    /**
     * Builds the body for creating the local order. Optional selections (coupon, red pack,
     * invitation, address) are added only when set, but the type-specific id keys are added even
     * when their value is null.
     */
    private fun buildLocalOrderQueryMap(type: OrderType): HashMap<String, Any?> {
        val paramsHashMap = hashMapOf<String, Any?>()

        orderMemberVariables.couponId?.let { paramsHashMap.put("couponId", it) }
        //红包
        orderMemberVariables.redpackRecordId?.let { paramsHashMap.put("redpackRecordId", it) }
        //邀请
        orderMemberVariables.schoolInvitationId?.let { paramsHashMap.put("schoolInvitationId", it) }
        //服务包

        if (orderMemberVariables.isServicePackEnabled) {
            // Service packs are sent only when the feature is enabled and at least one pack is
            // selected.
            if (selectedPacketIds.isNotEmpty()) {
                paramsHashMap.put("servicePackIds", selectedPacketIds)
            }
        }
        // The logistic payment type goes with the address id and is left out when no address is
        // chosen.
        orderMemberVariables.addressId?.let {
            paramsHashMap.put("addressId", it)
            // 有地址时才带上物流支付方式
            paramsHashMap.put("logisticPaymentType", orderMemberVariables.logisticPaymentType)
        }
        fromCourseId?.let { paramsHashMap.put("fromCourseId", it) }

        //TODO 根据不同的类型拼写
        when (type) {
            // Single and joint orders also carry expansionGoldId; the front-money types do not.
            OrderType.SINGLE -> {
                paramsHashMap.put("courseId", courseId)
                //  拓展金商品id(拓展金支付)
                paramsHashMap.put("expansionGoldId", expansionGoldId)
            }
            OrderType.JOINT -> {
                paramsHashMap.put("courseIds", courseIds)
                //  拓展金商品id(拓展金支付)
                paramsHashMap.put("expansionGoldId", expansionGoldId)
                paramsHashMap.put("jointId", jointId)
            }
            OrderType.EXPAND_BALANCE_PAYMENT -> {
                paramsHashMap.put("productId", productId)
                //  拓展金商品id(拓展金支付)
                paramsHashMap.put("expansionGoldId", expansionGoldId)
            }
            // Front-money types send only the course ids, plus jointId for the joint variant.
            OrderType.EXPAND_SINGLE_FRONT_MONEY_TYPE -> {
                paramsHashMap.put("courseId", courseId)
            }
            OrderType.EXPAND_JOINT_FRONT_MONEY_TYPE -> {
                paramsHashMap.put("courseIds", courseIds)
                paramsHashMap.put("jointId", jointId)
            }
            OrderType.SHOPPING_CART -> {
                paramsHashMap.put("courseIds", courseIds)
            }

            else -> {

            }
        }
        //TODO 套餐数据
        val extraGroelt = orderMemberVariables.selectExtraGroup

        // extraGroups is sent only for a selected group; an unselected group adds nothing.
        if (extraGroelt != null) {
            if (extraGroelt.isSelect) {
                paramsHashMap.apply {
                    put("extraGroups", extraGroelt.extrasGroupIds)
                }
            }
        }
        LogUtils2.log("OrderViewModel", "LocalOrderQueryMap: $paramsHashMap")
        return paramsHashMap
    }

    /**
     * Builds the map first, so every selection must already be stored in the form state. The
     * result goes through handleLocalOrderResult, which records the order id and then chooses
     * between success and the payment chooser.
     */
    fun loadLocalOrder(
        activity: BaseActivity,
        type: OrderType,
        paySuccess: (() -> Unit)? = null,
        showPaySelectPop: ((LocalOrderEntity) -> Unit)? = null,
    ) {
        val paramsHashMap = buildLocalOrderQueryMap(type)
        orderApiActionImpl.getLocalOrder(activity,type,paramsHashMap) { it ->
            handleLocalOrderResult(paySuccess,entity=it, showPaySelectPop )
        }
    }


     /**
      * Parameters for the order-info request. Front-money types share the keys of their plain
      * counterparts, and types not listed add no id at all.
      */
     fun buildOrderOkQueryParams(type: OrderType): HashMap<String, Any?> {
        val orderOkInfoParams = hashMapOf<String, Any?>()
        //TODO 根据不同的类型拼写
        when (type) {
            OrderType.SINGLE, OrderType.EXPAND_SINGLE_FRONT_MONEY_TYPE -> {
                orderOkInfoParams.put("courseId", courseId)
            }
            OrderType.JOINT, OrderType.EXPAND_JOINT_FRONT_MONEY_TYPE -> {
                orderOkInfoParams.put("courseIds", courseIds)
                // 联合id
                orderOkInfoParams.put("jointId", jointId)
            }
            OrderType.EXPAND_BALANCE_PAYMENT -> {
                orderOkInfoParams.put("productId", productId)
            }
            OrderType.SHOPPING_CART -> {
                orderOkInfoParams.put("courseIds", courseIds)
            }
            else -> {

            }

        }
        // Extra course ids are added only for a non-null, non-empty list.
        val extraCourse = extraParams
        if (extraCourse != null) {
            if (extraCourse.isNotEmpty()) {
                orderOkInfoParams.put("extraCourseIds", extraCourse)
            }
        }
        LogUtils2.log("OrderViewModel", "OrderOkQueryParams: $orderOkInfoParams")
        return orderOkInfoParams
    }

    /**
     * Price request parameters. autoSelectCoupon and autoSelectRedPacket are sent only when not
     * null, so false is sent as an explicit false, while null lets the server use its default.
     */
    fun buildPriceQueryParams(
        type: OrderType,
        autoSelectCoupon: Boolean?=null,
        autoSelectRedPacket: Boolean?=null
    ): HashMap<String, Any?> {
        val paramsHashMap = hashMapOf<String, Any?>()
        val invitationRecordId=orderMemberVariables.schoolInvitationId
        invitationRecordId?.let { paramsHashMap.put("schoolInvitationId", it) }
        val couponId=orderMemberVariables.couponId
        couponId?.let { paramsHashMap.put("couponId", it) }
        val redpackRecordId=orderMemberVariables.redpackRecordId
        redpackRecordId?.let { paramsHashMap.put("redpackRecordId",it ) }
        //是否自动选择优惠券
        if(autoSelectCoupon!=null)paramsHashMap.put("autoSelectCoupon", autoSelectCoupon)
        //是否自动选择红包
        if(autoSelectRedPacket!=null)paramsHashMap.put("autoSelectRedpack", autoSelectRedPacket)
        // Puts the same key and value as a few lines above.
        orderMemberVariables.redpackRecordId?.let { paramsHashMap.put("redpackRecordId", it) }
        //服务包
        if (orderMemberVariables.isServicePackEnabled) {
            if (selectedPacketIds.isNotEmpty()) {
                paramsHashMap.put("servicePackIds", selectedPacketIds)
            }
        }
        // Unlike the local-order map, expansionGoldId is sent here for every type when it is set.
        expansionGoldId?.let { paramsHashMap.put("expansionGoldId", it) }
        val extraCourseGroup = orderMemberVariables.selectExtraGroup
        if (extraCourseGroup != null) {
            if (extraCourseGroup.isSelect) {
                paramsHashMap.apply {
                    put("extraGroups", extraCourseGroup.extrasGroupIds)
                }
            }
        }
        //TODO 根据不同的类型拼写
        when (type) {
            // The single and joint branches return right after adding their ids; only the cart,
            // balance and unlisted types reach the log line below.
            OrderType.SINGLE, OrderType.EXPAND_SINGLE_FRONT_MONEY_TYPE -> {
                paramsHashMap.put("courseId", courseId)
                return paramsHashMap
            }
            OrderType.JOINT, OrderType.EXPAND_JOINT_FRONT_MONEY_TYPE -> {
                paramsHashMap.put("courseIds", courseIds)
                paramsHashMap.put("jointId", jointId)
                return paramsHashMap
            }
            OrderType.SHOPPING_CART -> {
                paramsHashMap.put("courseIds", courseIds)
            }
            OrderType.EXPAND_BALANCE_PAYMENT -> {
                paramsHashMap.put("productId", productId)
            }

            else -> {

            }
        }

        LogUtils2.log("OrderViewModel", "PriceQueryParams: $paramsHashMap")
        return paramsHashMap
    }

    /**
     * 准备CourseID
     */
    public fun buildCourseIdsParams(type:OrderType): HashMap<String, Any> {
        val paramsHashMap = hashMapOf<String, Any>()
        //TODO 根据不同的类型拼写
        when (type) {
            OrderType.SINGLE, OrderType.EXPAND_SINGLE_FRONT_MONEY_TYPE -> {
                courseId?.let { paramsHashMap.put("courseIds", it) }
            }
            OrderType.JOINT, OrderType.EXPAND_JOINT_FRONT_MONEY_TYPE,
            OrderType.EXPAND_BALANCE_PAYMENT, OrderType.SHOPPING_CART -> {
                paramsHashMap.put("courseIds", courseIds?.let { BaseBindingUtils.listToString(it) }.orEmpty())
            }
            else ->{

            }
        }
        return paramsHashMap
    }

    /**
     * Groups the front-money single type with the plain single type, as the builders above do.
     */
    fun isSingleCourseType(type: OrderType): Boolean {
        return when (type) {
            OrderType.SINGLE, OrderType.EXPAND_SINGLE_FRONT_MONEY_TYPE -> true
            else -> false
        }
    }

    /**
     * Asks for payment data for the order, then passes the string for the chosen channel to the
     * matching launcher. Other pay types, and a missing string, do nothing.
     */
    fun payOrder(activity: BaseActivity, orderId: String, payType: PayType) {
        requestPayment(activity,orderId,payType){
             when(payType){
                 PayType.ALI->{
                     val aliStr=it?.ali
                     if(aliStr!=null){
                         MiniProgramUtils.openAlipay(activity,aliStr)
                     }
                 }
                 PayType.WECHAT->{
                     val wechatStr=it?.wechat
                     if(wechatStr!=null){
                         MiniProgramUtils.openWechat(activity,wechatStr)
                     }
                 }
                 else -> {

                 }
             }
        }
    }


    /**
     * Writes into the given map and returns that same map.
     */
    fun putExtraGroups(map: HashMap<String, Any?>, any: Any?) = map.apply {
        put("extraGroups", any)
    }

    /**
     * Queries the coupons usable for the current courses and amount, and stores them in the form
     * state before the screen is told.
     */
    fun loadSelectableCoupons(
        activity: BaseActivity,
        orderType: OrderType,
        amountForSelectCoupon: Double?,
        doCouponRefreshVo: ((CouponDataVo?) -> Unit)?,
    ) {
        // A null amount is still put into the map, because this map allows null values.
        val paramsHashMap = hashMapOf<String, Any?>()
        paramsHashMap.apply {
            val courseIdsArr: ArrayList<String> = arrayListOf()
            // Single types send one id and list types send courseIds; any other type sends an
            // empty list.
            if (orderType == OrderType.SINGLE || orderType == OrderType.EXPAND_SINGLE_FRONT_MONEY_TYPE) {
                courseId?.let { courseIdsArr.add(it) }
            }
            if (orderType == OrderType.EXPAND_JOINT_FRONT_MONEY_TYPE ||
                orderType == OrderType.JOINT||
                orderType == OrderType.SHOPPING_CART||
                orderType == OrderType.EXPAND_BALANCE_PAYMENT
            ) {
                this@NewOrderViewModel.courseIds?.let { courseIdsArr.addAll(it) }
            }
            put("courseIds", courseIdsArr)
            put("amount", amountForSelectCoupon)
            // Fixed query size: page 1 with a length of 50.
            put("length", 50)
            put("page", 1)
        }


        orderApiActionImpl.queryCanUseCoupons(activity,paramsHashMap)
         {
             // The list is stored whether empty or not, so an empty result clears the earlier
             // choices.
             orderMemberVariables.updateCoupons(it)
             // The price text is cleared when coupons exist, so only the hint shows until one is
             // picked.
             val couponData = CouponDataVo()
             if (it.isNotEmpty()) {
                 couponData.setTvPriceStr(null)
                 couponData.setTvHintStr( "选择优惠券")
             } else {
                 couponData.setTvHintStr( "暂无可用优惠券")
             }

             doCouponRefreshVo?.invoke(couponData)
         }

     }

    /**
     * Mirrors loadSelectableCoupons for red packs. The differences are a non-null map, so the
     * amount key is left out when null, no paging values, and a null list treated as empty.
     */
    fun loadSelectableRedPacks(
        activity: BaseActivity,
        orderType: OrderType,
        amountForSelectRedPack: Double?,
        doCouponRefreshVo: ((RedPackDataVo?) -> Unit)?,
    ) {
        val paramsHashMap = hashMapOf<String, Any>()
        paramsHashMap.apply {
            val courseIdsArr: ArrayList<String> = arrayListOf()
            if (orderType == OrderType.SINGLE || orderType == OrderType.EXPAND_SINGLE_FRONT_MONEY_TYPE) {
                courseId?.let { courseIdsArr.add(it) }
            }
            if (orderType == OrderType.EXPAND_JOINT_FRONT_MONEY_TYPE ||
                orderType == OrderType.JOINT||
                orderType == OrderType.SHOPPING_CART||
                orderType == OrderType.EXPAND_BALANCE_PAYMENT
            ) {
                this@NewOrderViewModel.courseIds?.let { courseIdsArr.addAll(it) }
            }
            put("courseIds", courseIdsArr)
            amountForSelectRedPack?.let { put("amount", it) }
        }


        // The first argument is passed as null.
        orderApiActionImpl.queryRedPackList(null,activity,paramsHashMap)
        {
            // Stored before the empty check, so a null or empty result still reaches the form
            // state.
            orderMemberVariables.updateRedPacks(it)
            val redpackData = RedPackDataVo()
            if (!it.isNullOrEmpty()) {
                redpackData.setTvPriceStr(null)
                redpackData.setTvHintStr( "选择红包")
            } else {
                redpackData.setTvHintStr( "暂无可用红包")
            }
            doCouponRefreshVo?.invoke(redpackData)
        }

    }

    /**
     * Loads the credit data for the order and, when it parses as CreditEntity, opens
     * SelectCreditActivity. The bundle carries the order type code, courseId, orderId and the
     * credit data. Nothing happens when the response is null or does not parse.
     */
    fun openCreditSelect(activity: BaseActivity, orderId: String, orderType: OrderType) {
        CreditPresenter.loadCredit(activity,orderId) {
            if (it?.getObjectData(CreditEntity::class.java) != null) {
                val creditData = it.getObjectData(CreditEntity::class.java)
                val returnBd = Bundle()
                returnBd.putInt("type", orderType.type)
                returnBd.putString("courseId", courseId)
                returnBd.putString("orderId", orderId)
                returnBd.putSerializable("data", creditData)
                activity.launchAndFinish(SelectCreditActivity::class.java,returnBd)
            }
        }
    }

    /**
     * Posts orderId, the payment type code and the client tag "APP". result is called only with a
     * parsed non-null ActualOrderEntity, so callers are not called on a null response.
     */
    fun requestPayment(activity:BaseActivity,orderId:String?,payType:PayType,result:(ActualOrderEntity?)->Unit) {
        val map = hashMapOf<String, Any?>()
        map["orderId"] = orderId
        map["paymentType"] = payType.type
        map["paymentClient"] = "APP"
        ActualOrderRequests.requestActualOrders(activity,map){
            if (it?.getObjectData(ActualOrderEntity::class.java) != null) {
                val model = it.getObjectData(ActualOrderEntity::class.java)
                result(model)
            }
        }
    }


    /**
     * Uses the orderType property, not a parameter, so it returns an empty list while orderType is
     * null or an unlisted type. Example: SHOPPING_CART with courseIds [a,b] gives [a,b], and
     * SINGLE with courseId c gives [c].
     */
    public fun buildSelectedCourseIds():ArrayList<String>{
        val courseIdsArr: ArrayList<String> = arrayListOf()
        if (orderType == OrderType.SINGLE || orderType == OrderType.EXPAND_SINGLE_FRONT_MONEY_TYPE) {
            courseId?.let { courseIdsArr.add(it) }
        }
        if (orderType == OrderType.EXPAND_JOINT_FRONT_MONEY_TYPE ||
            orderType == OrderType.JOINT ||
            orderType == OrderType.SHOPPING_CART ||
            orderType == OrderType.EXPAND_BALANCE_PAYMENT
        ) {
            this@NewOrderViewModel.courseIds?.let { courseIdsArr.addAll(it) }
        }
        return courseIdsArr
    }

}
