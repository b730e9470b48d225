/*
 * Shows an order confirmation screen built from intent extras. It asks orderApiActionImpl to
 * confirm the order, copies the answer into viewModel.orderMemberVariables, then requests a price
 * preview. Each preview goes through refreshPrice, which stores a refresh type in the view model;
 * dispatch then gives the preview to viewModel.dispatchRefresh along with six callbacks, and each
 * callback rebinds a different set of sections. Taps on coupon, red pack, invitation code, service
 * pack and extra group change the shared state and call refreshPrice with their own type. Pay
 * creates a local order and ends in onPaid; EventBus messages return the chosen address and coupon
 * and report WeChat payment.
 */
package com.zenlazo.yixiaoerguo.new_ui.order.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.NewOrderBinding2
import com.zenlazo.yixiaoerguo.di.ActionHandler
import com.zenlazo.yixiaoerguo.event.CourseRefreshEvent
import com.zenlazo.yixiaoerguo.event.OrderRefreshEvent
import com.zenlazo.yixiaoerguo.global.moudle.MessageEvent
import com.zenlazo.yixiaoerguo.home.activity.AddressActivity
import com.zenlazo.yixiaoerguo.home.activity.CouponActivity
import com.zenlazo.yixiaoerguo.home.moudle.CouponsEntity
import com.zenlazo.yixiaoerguo.home.moudle.LocalOrderEntity
import com.zenlazo.yixiaoerguo.home.moudle.PricePreviewEntity
import com.zenlazo.yixiaoerguo.mine.activity.MyOrderDetailActivity
import com.zenlazo.yixiaoerguo.mine.activity.NewAddressActivity
import com.zenlazo.yixiaoerguo.mine.moudle.AddressEntity
import com.zenlazo.yixiaoerguo.mine.moudle.OrderOkEntity
import com.zenlazo.yixiaoerguo.new_enum.OrderType
import com.zenlazo.yixiaoerguo.new_enum.PayType
import com.zenlazo.yixiaoerguo.new_pop.ServicePacketClausePop
import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.activity.KnowledgeActivity
import com.zenlazo.yixiaoerguo.new_ui.order.joint_sale.adapter.ClickCallback
import com.zenlazo.yixiaoerguo.new_ui.order.joint_sale.adapter.JointServicePacketAdapter
import com.zenlazo.yixiaoerguo.new_ui.order.order.api.ExtraGroupAction
import com.zenlazo.yixiaoerguo.new_ui.order.order.api.OrderApiActions
import com.zenlazo.yixiaoerguo.new_ui.order.order.data.CouponDataVo
import com.zenlazo.yixiaoerguo.new_ui.order.order.data.DeductionsDataVo
import com.zenlazo.yixiaoerguo.new_ui.order.order.data.ExpandMoneyDataVo
import com.zenlazo.yixiaoerguo.new_ui.order.order.data.Group2
import com.zenlazo.yixiaoerguo.new_ui.order.order.data.ItemExtraGroupVo
import com.zenlazo.yixiaoerguo.new_ui.order.order.data.OrderPayDataVo
import com.zenlazo.yixiaoerguo.new_ui.order.order.data.RedPackDataVo
import com.zenlazo.yixiaoerguo.new_ui.order.order.data.SchoolInvitationVo
import com.zenlazo.yixiaoerguo.new_ui.order.order.data.SelectExtraGroup
import com.zenlazo.yixiaoerguo.new_ui.order.order.data.ServicePacket
import com.zenlazo.yixiaoerguo.new_ui.order.order.data.ServicePacketBean
import com.zenlazo.yixiaoerguo.new_ui.order.order.pop.CodeSelectPopWindow
import com.zenlazo.yixiaoerguo.new_ui.order.order.pop.ExtrasPopup
import com.zenlazo.yixiaoerguo.new_ui.order.order.pop.PaySelectPopWindow
import com.zenlazo.yixiaoerguo.new_ui.order.order.viewmodel.NewOrderViewModel
import com.zenlazo.yixiaoerguo.new_ui.redpack.RedPackActivity
import com.zenlazo.yixiaoerguo.utils.ImageLoader
import com.zenlazo.yixiaoerguo.utils.PriceUtils
import com.zenlazo.yixiaoerguo.utils.ToastUtils2
import com.zenlazo.yixiaoerguo.utils.ViewUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The order confirmation page of the course screens: the courses and what they cost, the delivery
 * address when goods are sent, the coupon, red pack, invitation code, service packs and extra
 * groups that lower or add to the price, and the pay bar that makes the order and hands it to the
 * chosen payment.
 */
@AndroidEntryPoint
class NewOrderActivity : Hilt_NewOrderActivity<NewOrderBinding2>() {

    /**
     * Makes the order confirmation, price preview and invitation-code lookups used here; each
     * result comes back through a callback.
     */
    @Inject
    lateinit var orderApiActionImpl: OrderApiActions

    @Inject
    lateinit var commonAction: ActionHandler

    /**
     * Holds the extraGroups LiveData observed in setUpViews; it is loaded in onOrderConfirmed with
     * the selected course ids.
     */
    @Inject
    lateinit var extraGroupActionImpl: ExtraGroupAction

    /**
     * dagger.Lazy builds the popup on the first get() and returns that same instance afterwards,
     * so each click reuses one popup and replaces its listener.
     */
    @Inject
    lateinit var codeSelectPopWindow: dagger.Lazy<CodeSelectPopWindow>

    @Inject
    lateinit var paySelectPopWindow: dagger.Lazy<PaySelectPopWindow>

    @Inject
    lateinit var extrasPopup: dagger.Lazy<ExtrasPopup>

    /**
     * viewModels() keeps one NewOrderViewModel across configuration changes; it owns
     * orderMemberVariables, the state every bind and refresh reads.
     */
    private val viewModel: NewOrderViewModel by viewModels()

    /**
     * Set in readExtras from a non-null cast, so a launch without the order type extra throws
     * there; every companion starter goes through intent(), which always puts it.
     */
    private lateinit var orderType: OrderType

    /** The extra group chosen in the popup, handed to the next price preview. */
    private var pendingExtraGroupVo: ItemExtraGroupVo? = null

    /**
     * Starts with no data; rows arrive through bindServicePackets on each refresh that carries
     * packets.
     */
    private val servicePacketAdapter = JointServicePacketAdapter(R.layout.item_group_service_packet, null)

    /**
     * Registered as a property initializer so it exists before the activity starts, as the result
     * API requires. The chosen record id may be null when the result carries no extra.
     */
    private val redPackLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            viewModel.orderMemberVariables.setRedPackRecordId(it.data?.getStringExtra(RedPackActivity.KEY_SELECT_ID))
            // Only the red pack rows, deductions and pay bar are rebuilt, and red-pack
            // auto-selection is off, unlike the first load, so the user's pick is what gets
            // previewed.
            refreshPrice(REFRESH_TYPE_RED_PACK, autoSelectRedPacket = false)
        }
    }

    override val contentLayoutId: Int get() = R.layout.activity_new_order

    /**
     * The order matters: readExtras fills the view model fields that loadOrder turns into query
     * parameters, and setUpViews attaches the adapter and listeners before any result can arrive.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Safe call: the title is set only if the layout contains this toolbar.
        findViewById<Toolbar>(R.id.newOrderToolbar)?.title = "确认订单"
        mOpenBinding.titleBar.closeImage.setOnClickListener { finish() }
        readExtras(intent)
        setUpViews()
        loadOrder()
    }

    /**
     * Copies each extra into the view model. Missing string extras become null.
     */
    private fun readExtras(intent: Intent) {
        orderType = intent.getSerializableExtra(KEY_ORDER_TYPE) as OrderType
        viewModel.orderType = orderType
        viewModel.courseId = intent.getStringExtra(KEY_COURSE_ID)
        viewModel.courseIds = intent.getStringArrayListExtra(KEY_COURSE_IDS)
        viewModel.fromCourseId = intent.getStringExtra(KEY_FROM_COURSE_ID)
        viewModel.jointId = intent.getStringExtra(KEY_JOINT_ID)
        viewModel.productId = intent.getStringExtra(KEY_PRODUCT_ID)
        viewModel.expansionGoldId = intent.getStringExtra(KEY_EXPANSION_GOLD_ID)
        // The selected packet ids are replaced only when the extra exists; otherwise the view
        // model keeps its own list.
        intent.getStringArrayListExtra(KEY_SERVICE_IDS)?.let { viewModel.selectedPacketIds = it }
        // Cast to a nullable type, so a missing extra leaves no extra group selected.
        viewModel.orderMemberVariables.selectExtraGroup = intent.getSerializableExtra(KEY_EXTRA_GROUP) as SelectExtraGroup?
    }

    private fun setUpViews() {
        mOpenBinding.orderList.layoutManager = LinearLayoutManager(this)
        mOpenBinding.orderList.adapter = servicePacketAdapter
        servicePacketAdapter.setChildClickCallback(object : ClickCallback {
            // Toggles the packet's id in the shared selection: with [a] selected, tapping a gives
            // [] and tapping b gives [a, b]. Packets without an id are ignored, and the position
            // is not used.
            override fun onItemClick(position: Int, servicePacket: ServicePacket) {
                val id = servicePacket.id ?: return
                val ids = viewModel.selectedPacketIds
                if (ids.contains(id)) ids.remove(id) else ids.add(id)
                refreshPrice(REFRESH_TYPE_SERVICE_PACKET)
            }

            // A new clause popup is built for every tap, with the row's title and content.
            override fun onClauseClick(title: String, content: String) {
                ServicePacketClausePop(this@NewOrderActivity).apply {
                    setClauseTitle(title)
                    setClauseContent(content)
                }.showPopupWindow()
            }
        })
        mOpenBinding.orderTabs.container.setOnClickListener { onAddressClick() }
        mOpenBinding.paymentSection.rlCoupon.setOnClickListener { onCouponClick() }
        mOpenBinding.paymentSection.rlCode.setOnClickListener { onCodeClick() }
        findViewById<View>(R.id.rlRedPack).setOnClickListener { onRedPackClick() }
        mOpenBinding.ivExtra.setOnClickListener { onExtraClick() }
        // isFastClick drops rapid repeat taps, so one press does not create two orders.
        mOpenBinding.ilPay.btnTotalPay.setOnClickListener { if (!ViewUtils.isFastClick()) submitOrder() }
        // Shows the extra-group button only when there is at least one group; a null value or a
        // null group list both hide it.
        extraGroupActionImpl.extraGroups.observe(this) {
            mOpenBinding.ivExtra.visibility = if (it?.groups.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    /** Confirms what is bought, then previews its price with the best coupon and red pack chosen. */
    private fun loadOrder() {
        // Two parameter sets are built from the extras stored by readExtras; the callback receives
        // the confirmed order and its service packs.
        orderApiActionImpl.submitOrderOk(
            orderType, this, viewModel.buildOrderOkQueryParams(orderType), viewModel.buildCourseIdsParams(orderType)
        ) { orderOk, packets -> onOrderConfirmed(orderOk, packets) }
    }

    /**
     * The server's flags decide what the page offers later: loadSelectables checks selectedCoupon
     * and selectedRedPack, and bindServicePackets checks isServicePackEnabled.
     */
    private fun onOrderConfirmed(orderOk: OrderOkEntity, packets: MutableList<ServicePacketBean>) {
        val state = viewModel.orderMemberVariables
        state.orderOkEntity = orderOk
        state.selectedCoupon = orderOk.isUseCoupon
        state.selectedRedPack = orderOk.isUseRedpack
        state.useSchoolInvitation = orderOk.isUseSchoolInvitation
        state.isServicePackEnabled = orderOk.isUseServicePack
        state.servicePacks = packets
        // The first preview rebuilds every section and lets both coupon and red pack be chosen
        // automatically.
        refreshPrice(REFRESH_TYPE_ALL, autoSelectCoupon = true, autoSelectRedPacket = true)
        // Extra groups are requested only after confirmation, for the courses the view model now
        // reports as selected.
        extraGroupActionImpl.loadExtraGroups(this, viewModel.buildSelectedCourseIds())
    }

    /**
     * The two auto-select flags default to null and are passed to buildPriceQueryParams unchanged;
     * only the first load and the coupon and red pack refreshes set them.
     */
    private fun refreshPrice(refreshType: Int, autoSelectCoupon: Boolean? = null, autoSelectRedPacket: Boolean? = null) {
        val params = viewModel.buildPriceQueryParams(orderType, autoSelectCoupon, autoSelectRedPacket)
        orderApiActionImpl.getCommonPrice(orderType, this, params) { preview ->
            dismissLoading()
            // The pending extra group goes onto every preview, not only extra-group refreshes, so
            // a coupon change later still carries the chosen group.
            preview.itemExtraGroupVo = pendingExtraGroupVo
            // Stored so onRedPackClick can read amountForSelectCoupon from the latest preview.
            viewModel.pricePreviewEntityLiveData.value = preview
            // Must come before dispatch, which reads viewModel.refreshType to choose what to
            // rebind.
            viewModel.setChangeType(refreshType)
            dispatch(preview)
        }
    }

    /**
     * Each partial callback rebinds its own section plus deductions and the pay bar. Only
     * doRefreshAll touches the address, expand money and service packs together and loads the
     * selectable lists; for example, a coupon choice rebuilds the coupon row, deductions and total
     * only.
     */
    private fun dispatch(preview: PricePreviewEntity) {
        viewModel.dispatchRefresh(viewModel.refreshType, preview,
            doRefreshAll = { address, courses, coupon, redPack, invitation, packets, deductions, needAddress, expand, pay ->
                bindAddress(address, needAddress)
                bindCourses(courses)
                bindCoupon(coupon)
                bindRedPack(redPack)
                bindInvitation(invitation)
                bindServicePackets(packets)
                bindDeductions(deductions)
                bindExpandMoney(expand)
                bindPay(pay)
                loadSelectables(preview)
            },
            doInvitationRefresh = { invitation, deductions, courses, pay ->
                bindInvitation(invitation)
                bindDeductions(deductions)
                bindCourses(courses)
                bindPay(pay)
            },
            doCouponRefreshVo = { coupon, deductions, pay ->
                bindCoupon(coupon)
                bindDeductions(deductions)
                bindPay(pay)
            },
            doRedPackRefreshVo = { redPack, deductions, pay ->
                bindRedPack(redPack)
                bindDeductions(deductions)
                bindPay(pay)
            },
            doServicePacket = { packets, deductions, pay ->
                bindServicePackets(packets)
                bindDeductions(deductions)
                bindPay(pay)
            },
            doExtraGroup = { courses, deductions, pay ->
                bindCourses(courses)
                bindDeductions(deductions)
                bindPay(pay)
            })
    }

    /** Loads the coupons and red packs the user could choose; their rows keep a deduction already applied. */
    private fun loadSelectables(preview: PricePreviewEntity) {
        // Each list is fetched only when the confirmed order allows that kind of deduction.
        val state = viewModel.orderMemberVariables
        if (state.selectedCoupon) {
            viewModel.loadSelectableCoupons(this, orderType, preview.amountForSelectCoupon) {
                if (preview.coupon == null) bindCoupon(it)
            }
        }
        if (state.selectedRedPack) {
            // Red packs are queried with the same amountForSelectCoupon value that the coupon
            // query uses.
            viewModel.loadSelectableRedPacks(this, orderType, preview.amountForSelectCoupon) {
                if (preview.redpack == null) bindRedPack(it)
            }
        }
    }

    /**
     * The address flag also toggles priceSection, so both sections appear only for orders that
     * need delivery.
     */
    private fun bindAddress(address: AddressEntity?, needAddress: Boolean) {
        val section = mOpenBinding.orderTabs
        section.root.visibility = if (needAddress) View.VISIBLE else View.GONE
        mOpenBinding.priceSection.root.visibility = if (needAddress) View.VISIBLE else View.GONE
        // With no address the rows show a prompt and clear phone and address, so values from an
        // earlier address do not remain.
        if (address == null) {
            section.nameText.text = "请添加收货地址"
            section.phoneText.text = null
            section.addressText.text = null
            return
        }
        section.nameText.text = address.userName
        section.phoneText.text = address.userTel
        // Null parts become empty strings: province "A", city null, district "C", street "D" gives
        // "ACD".
        section.addressText.text = "${address.province ?: ""}${address.city ?: ""}${address.district ?: ""}${address.address ?: ""}"
    }

    private fun bindCourses(courses: List<OrderOkEntity.CoursesBean>?) {
        val group = mOpenBinding.paymentSection.llGroup
        // Rows are removed first, so repeated refreshes replace the course list instead of adding
        // to it.
        group.removeAllViews()
        courses?.forEach { course ->
            val row = LayoutInflater.from(this).inflate(R.layout.item_order_course, group, false)
            row.findViewById<TextView>(R.id.tv_name).text = course.name
            row.findViewById<TextView>(R.id.tv_price).text = "￥" + PriceUtils.formatPrice(course.sellingPrice)
            // The struck price shows only when strictly higher: original 199 and selling 99 shows
            // 199; 99 and 99 leaves it empty.
            row.findViewById<TextView>(R.id.tv_old_price).text =
                if (course.originalPrice > course.sellingPrice) "￥" + PriceUtils.formatPrice(course.originalPrice) else null
            course.image?.url?.let { ImageLoader.loadImage(it, row.findViewById<ImageView>(R.id.iv_picture)) }
            group.addView(row)
        }
    }

    private fun bindCoupon(coupon: CouponDataVo?) {
        val section = mOpenBinding.paymentSection
        // A null coupon hides the row and clears its texts.
        section.rlCoupon.visibility = if (coupon == null) View.GONE else View.VISIBLE
        section.tvPrice.text = coupon?.tvPriceStr
        section.tvHint.text = coupon?.tvHintStr
    }

    private fun bindRedPack(redPack: RedPackDataVo?) {
        // Each call looks the red pack views up by id instead of going through the binding.
        findViewById<View>(R.id.rlRedPack).visibility = if (redPack == null) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tvRedPackPrice).text = redPack?.tvPriceStr
        findViewById<TextView>(R.id.tvRedPackHint).text = redPack?.tvHintStr
    }

    private fun bindInvitation(invitation: SchoolInvitationVo?) {
        val section = mOpenBinding.paymentSection
        // A null invitation hides the code row and clears its texts.
        section.rlCode.visibility = if (invitation == null) View.GONE else View.VISIBLE
        section.tvPrice1.text = invitation?.tvPrice1
        section.tvHint1.text = invitation?.tvHint1
    }

    private fun bindServicePackets(packets: List<ServicePacketBean>) {
        // Shown only when the order allows service packs and at least one is offered; the adapter
        // gets its own copy of the list.
        val shown = viewModel.orderMemberVariables.isServicePackEnabled && packets.isNotEmpty()
        mOpenBinding.orderList.visibility = if (shown) View.VISIBLE else View.GONE
        servicePacketAdapter.setNewData(packets.toMutableList())
    }

    private fun bindDeductions(deductions: DeductionsDataVo?) {
        val section = mOpenBinding.remarkSection
        // A null value hides the section and returns before any text is touched.
        section.root.visibility = if (deductions == null) View.GONE else View.VISIBLE
        deductions ?: return
        section.priceText.text = "商品总价：￥" + PriceUtils.formatPrice(deductions.totalAmount)
        val container = section.container
        // Rebuilt from scratch each time, one line per deduction, in the form name：-￥value.
        container.removeAllViews()
        deductions.deductions?.forEach {
            container.addView(TextView(this).apply { text = "${it.name}：-￥${PriceUtils.formatPrice(it.value)}" })
        }
    }

    private fun bindExpandMoney(expand: ExpandMoneyDataVo?) {
        val section = mOpenBinding.addressSection
        // Both the address and product sections follow the expand money, shown only when it is
        // present.
        section.root.visibility = if (expand == null) View.GONE else View.VISIBLE
        mOpenBinding.productSection.root.visibility = if (expand == null) View.GONE else View.VISIBLE
        expand ?: return
        // Deposit and amount are shown as given, not through PriceUtils.formatPrice like other
        // prices.
        section.tvFrontPrice.text = "定金￥${expand.deposit}"
        section.tvExpandPrice.text = "可抵￥${expand.expandTo}"
        section.tvPayStartTime.text = expand.payStartTime
    }

    private fun bindPay(pay: OrderPayDataVo) {
        mOpenBinding.ilPay.tvTotalPrice.text = pay.tvTotalPrice
    }

    private fun onAddressClick() {
        if (ViewUtils.isFastClick()) return
        val addressId = viewModel.orderMemberVariables.addressId
        // Without a saved address id the user creates one; otherwise the address list opens on the
        // current id. The choice comes back as the "address" event.
        if (addressId == null) {
            startActivity(Intent(this, NewAddressActivity::class.java))
        } else {
            startActivity(Intent(this, AddressActivity::class.java).putExtra("id", addressId))
        }
    }

    private fun onCouponClick() {
        if (ViewUtils.isFastClick()) return
        // An empty or null list only shows a toast. The chosen coupon comes back as the "ticket"
        // event, not as an activity result.
        val coupons = viewModel.orderMemberVariables.getCouponList()
        if (coupons.isNullOrEmpty()) {
            ToastUtils2.show("暂无优惠券")
            return
        }
        // The rows are copied into an ArrayList so the intent extra can carry them.
        startActivity(Intent(this, CouponActivity::class.java)
            .putExtra("id", viewModel.orderMemberVariables.couponId)
            .putExtra("couponsRows", ArrayList(coupons)))
    }

    private fun onRedPackClick() {
        if (ViewUtils.isFastClick()) return
        if (viewModel.orderMemberVariables.getRedPackList().isNullOrEmpty()) {
            ToastUtils2.show("暂无可用红包")
            return
        }
        // Goes through redPackLauncher, whose callback stores the choice. The amount comes from
        // the latest preview and is null if none has arrived yet.
        redPackLauncher.launch(RedPackActivity.intent(this, viewModel.orderMemberVariables.redpackRecordId,
            viewModel.buildSelectedCourseIds(), viewModel.pricePreviewEntityLiveData.value?.amountForSelectCoupon))
    }

    private fun onCodeClick() {
        if (ViewUtils.isFastClick()) return
        val popup = codeSelectPopWindow.get()
        popup.setClickListener(object : CodeSelectPopWindow.CodeEnterListener {
            override fun onCodeEntered(code: String) {
                // The entered code is looked up first; only the id it returns is stored and
                // previewed.
                orderApiActionImpl.getInvitationCode(this@NewOrderActivity, code) { id ->
                    viewModel.orderMemberVariables.schoolInvitationId = id
                    refreshPrice(REFRESH_TYPE_INVITATION)
                }
            }
        })
        popup.showPopupWindow()
    }

    private fun onExtraClick() {
        val popup = extrasPopup.get()
        popup.setOnExtrasConfirmListener(object : ExtrasPopup.OnExtrasConfirmListener {
            override fun onExtrasConfirmed(group: Group2?) {
                viewModel.orderMemberVariables.selectExtraGroup = SelectExtraGroup().apply {
                    // Confirming with no group clears the choice: isSelect false and no ids. A
                    // group with id g1 gives [g1].
                    isSelect = group != null
                    extrasGroupIds = listOfNotNull(group?.id)
                }
                // Set before refreshPrice, so the callback can attach it to the preview it
                // receives.
                pendingExtraGroupVo = ItemExtraGroupVo().apply {
                    courses = group?.courses
                    isSelect = group != null
                }
                refreshPrice(REFRESH_TYPE_EXTRA_GROUP)
            }
        })
        popup.showPopupWindow()
    }

    private fun submitOrder() {
        val state = viewModel.orderMemberVariables
        // An address is required only when the confirmed order says so. Before confirmation
        // arrives, orderOkEntity is null and this check does not stop submission.
        if (state.orderOkEntity?.isNeedFillAddress == true && state.addressId == null) {
            ToastUtils2.show("请添加收货地址")
            return
        }
        // The view model creates the local order and calls paySuccess when it is paid, or
        // showPaySelectPop with the order so the user can choose how to pay.
        viewModel.loadLocalOrder(this, orderType, paySuccess = { onPaid() }, showPaySelectPop = { showPaySelect(it) })
    }

    private fun showPaySelect(order: LocalOrderEntity) {
        // An order without an id opens no payment choice.
        val orderId = order.id ?: return
        val popup = paySelectPopWindow.get()
        // Credit payment is offered only when this order allows it.
        popup.setCreditPayEnabled(order.isCouldUseCreditPay)
        popup.setPaySelectListener(object : PaySelectPopWindow.PaySelectListener {
            override fun onPaySelect(payType: PayType) {
                // The popup is closed before any payment path starts.
                popup.dismiss()
                when (payType) {
                    PayType.ALI, PayType.WECHAT -> viewModel.payOrder(this@NewOrderActivity, orderId, payType)
                    PayType.HUABEI -> viewModel.openCreditSelect(this@NewOrderActivity, orderId, orderType)
                    // Paying through someone else opens the order detail page with its flag for
                    // that option set.
                    PayType.ANOTHER -> startActivity(Intent(this@NewOrderActivity, MyOrderDetailActivity::class.java)
                        .putExtra("orderId", orderId)
                        .putExtra(MyOrderDetailActivity.showAnotherPayKey, true))
                }
            }

            override fun cancel() {
                popup.dismiss()
            }
        })
        popup.showPopupWindow()
    }

    /** After payment a single course opens its lessons; other orders go back to the learning tab. */
    private fun onPaid() {
        // Both refresh events are posted before the page changes, in each branch.
        OrderRefreshEvent().post()
        CourseRefreshEvent().post()
        if (viewModel.isSingleCourseType(orderType)) {
            // Opens the lessons only when a course id was passed; otherwise nothing opens before
            // finish.
            viewModel.courseId?.let { KnowledgeActivity.start(this, it, true) }
        } else {
            // The tab change is posted after MainActivity is started, with the lesson tab's index.
            navigateTo(com.zenlazo.yixiaoerguo.MainActivity::class.java)
            org.greenrobot.eventbus.EventBus.getDefault()
                .post(MessageEvent("change_tab", com.zenlazo.yixiaoerguo.new_enum.HostTab.LISTEN_TO_LESSON.index))
        }
        // The order page closes in every case after payment.
        finish()
    }

    /** The chosen address and coupon come back from their pages; WeChat reports its payment. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEvent(event: MessageEvent) {
        // Keys not listed are ignored.
        when (event.key) {
            "address" -> (event.serializable as AddressEntity?)?.let {
                viewModel.orderMemberVariables.setAddressId(it.id)
                // Binds the address as required without a new price preview.
                bindAddress(it, true)
            }
            "ticket" -> {
                // The coupon id may be null when the event carries no coupon; the refresh turns
                // auto-selection off so the pick is what gets previewed.
                viewModel.orderMemberVariables.setCouponId((event.serializable as CouponsEntity?)?.id)
                refreshPrice(REFRESH_TYPE_COUPON, autoSelectCoupon = false)
            }
            "WxPayOk" -> onPaid()
        }
    }

    companion object {
        /**
         * Refresh types passed to setChangeType; ALL is used only for the first preview after
         * confirmation, and each other type by the action it is named after.
         */
        const val REFRESH_TYPE_ALL = 0
        const val REFRESH_TYPE_INVITATION = 1
        const val REFRESH_TYPE_COUPON = 2
        const val REFRESH_TYPE_RED_PACK = 3
        const val REFRESH_TYPE_SERVICE_PACKET = 4
        const val REFRESH_TYPE_EXTRA_GROUP = 5

        /**
         * Intent keys shared by the starters below and readExtras; both sides must use the same
         * key for a value to arrive.
         */
        private const val KEY_ORDER_TYPE = "orderType"
        private const val KEY_COURSE_ID = "courseId"
        private const val KEY_COURSE_IDS = "courseIds"
        private const val KEY_FROM_COURSE_ID = "fromCourseId"
        private const val KEY_JOINT_ID = "jointId"
        private const val KEY_PRODUCT_ID = "productId"
        private const val KEY_EXPANSION_GOLD_ID = "expansionGoldId"
        private const val KEY_SERVICE_IDS = "servicePackIds"
        private const val KEY_EXTRA_GROUP = "selectExtraGroup"
        private const val KEY_PAGE_SOURCE = "pageSource"

        /**
         * Every starter builds its intent here, so the order type extra is always present.
         */
        private fun intent(activity: Activity, type: OrderType) =
            Intent(activity, NewOrderActivity::class.java).putExtra(KEY_ORDER_TYPE, type)

        /** Pays the deposit of one course. */
        @JvmStatic
        fun start(fromCourseId: String?, activity: Activity, courseId: String, expansionGoldId: String) {
            // Deposit orders carry the course and expansion gold ids as well as the course the
            // buyer came from.
            activity.startActivity(intent(activity, OrderType.EXPAND_SINGLE_FRONT_MONEY_TYPE)
                .putExtra(KEY_FROM_COURSE_ID, fromCourseId)
                .putExtra(KEY_COURSE_ID, courseId)
                .putExtra(KEY_EXPANSION_GOLD_ID, expansionGoldId))
        }

        /** Pays the balance of a deposit product for its courses. */
        @JvmStatic
        fun startArrears(fromCourseId: String?, activity: Activity, productId: String, expansionGoldId: String, courseIds: ArrayList<String>) {
            // Balance orders name the product and its courses instead of a single course.
            activity.startActivity(intent(activity, OrderType.EXPAND_BALANCE_PAYMENT)
                .putExtra(KEY_FROM_COURSE_ID, fromCourseId)
                .putExtra(KEY_PRODUCT_ID, productId)
                .putExtra(KEY_EXPANSION_GOLD_ID, expansionGoldId)
                .putStringArrayListExtra(KEY_COURSE_IDS, courseIds))
        }

        /** Pays the deposit of a joint offer's chosen courses. */
        @JvmStatic
        fun startForExpandJoint(activity: Activity, courseIds: ArrayList<String>, expansionGoldId: String?, jointId: String?, fromCourseId: String?) {
            // The ids may be null; readExtras then stores null for them.
            activity.startActivity(intent(activity, OrderType.EXPAND_JOINT_FRONT_MONEY_TYPE)
                .putStringArrayListExtra(KEY_COURSE_IDS, courseIds)
                .putExtra(KEY_EXPANSION_GOLD_ID, expansionGoldId)
                .putExtra(KEY_JOINT_ID, jointId)
                .putExtra(KEY_FROM_COURSE_ID, fromCourseId))
        }

        /** Buys a joint offer's chosen courses, with the extra groups chosen on its page. */
        @JvmStatic
        @JvmOverloads
        fun startForJoint(activity: Activity, jointId: String?, courseIds: ArrayList<String>, fromCourseId: String?,
                          selectExtraGroup: SelectExtraGroup? = null) {
            // JvmOverloads gives Java callers an overload without the extra group, which then
            // reaches the view model as null.
            activity.startActivity(intent(activity, OrderType.JOINT)
                .putExtra(KEY_JOINT_ID, jointId)
                .putStringArrayListExtra(KEY_COURSE_IDS, courseIds)
                .putExtra(KEY_FROM_COURSE_ID, fromCourseId)
                .putExtra(KEY_EXTRA_GROUP, selectExtraGroup))
        }

        /** Buys the courses chosen in the shopping cart. */
        @JvmStatic
        fun gotoOrderByParams(activity: Activity, courseIds: ArrayList<String>?) {
            // A null list reaches readExtras as null course ids.
            activity.startActivity(intent(activity, OrderType.SHOPPING_CART).putStringArrayListExtra(KEY_COURSE_IDS, courseIds))
        }

        /** Buys one course with the service packs chosen on its page. */
        @JvmStatic
        fun gotoOrderWithServices(fromCourseId: String?, activity: Activity, courseId: String, pageSource: String?, serviceIds: List<String>?) {
            // Shares singleIntent with gotoOrderWithExtras, which adds the extra group on top.
            activity.startActivity(singleIntent(fromCourseId, activity, courseId, pageSource, serviceIds))
        }

        /** Buys one course with the extra groups and service packs chosen on its page. */
        @JvmStatic
        fun gotoOrderWithExtras(fromCourseId: String?, activity: Activity, courseId: String, pageSource: String?,
                                selectExtraGroup: SelectExtraGroup, serviceIds: List<String>?) {
            activity.startActivity(singleIntent(fromCourseId, activity, courseId, pageSource, serviceIds)
                .putExtra(KEY_EXTRA_GROUP, selectExtraGroup))
        }

        /**
         * The service ids are copied into an ArrayList, which putStringArrayListExtra requires; a
         * null list leaves readExtras keeping the view model's own selection.
         */
        private fun singleIntent(fromCourseId: String?, activity: Activity, courseId: String, pageSource: String?, serviceIds: List<String>?) =
            intent(activity, OrderType.SINGLE)
                .putExtra(KEY_FROM_COURSE_ID, fromCourseId)
                .putExtra(KEY_COURSE_ID, courseId)
                .putExtra(KEY_PAGE_SOURCE, pageSource)
                .putStringArrayListExtra(KEY_SERVICE_IDS, serviceIds?.let { ArrayList(it) })
    }
}
