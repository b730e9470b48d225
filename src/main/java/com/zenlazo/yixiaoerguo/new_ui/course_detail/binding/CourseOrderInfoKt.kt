/*
 * Turns the course detail entity held in the shared view model into the state of the pay bar: an
 * order status, a button layout type, label texts, label colours and a sell-name text.
 * subscribeCourseOrderInfo registers click handlers on the two split buttons and an observer on
 * courseDetailData. On each emission the observer gets the sell state through buildOrderInfo, then
 * picks one branch by sell state, price, activities, joint offers, assemble data and expansion
 * gold. It writes the result back onto the entity, the view model and the binding. The click
 * handlers read the layout type at click time, so they follow whatever the latest emission set.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_detail.binding

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import androidx.lifecycle.Observer
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.ViewPayCourseDetailBinding
import com.zenlazo.yixiaoerguo.home.moudle.NewCourseDetailEntity
import com.zenlazo.yixiaoerguo.new_enum.CourseBtnShowType
import com.zenlazo.yixiaoerguo.new_enum.CourseOrderStatus
import com.zenlazo.yixiaoerguo.new_enum.CourseSellStatusEnum
import com.zenlazo.yixiaoerguo.new_enum.ExpandPayStatus
import com.zenlazo.yixiaoerguo.new_enum.ProductType
import com.zenlazo.yixiaoerguo.new_enum.PurchaseBtnCopy
import com.zenlazo.yixiaoerguo.new_ui.course_detail.CourseBtnColors
import com.zenlazo.yixiaoerguo.new_ui.course_detail.fragment.CourseDetailHomeFragment
import com.zenlazo.yixiaoerguo.utils.PriceUtils
import com.zenlazo.yixiaoerguo.utils.TimeUtils

/** Compute the order-state triple (assemble event id, sell state, sell state name) from a course entity. */
private fun buildOrderInfo(courseDetailInfo: NewCourseDetailEntity): CourseOrderState {
    val activityStatuses = courseDetailInfo.activityStatuses
    val freedomJoints = courseDetailInfo.freedomJoints
    // Assemble data is used when ASSEMBLE is the only status, or when other statuses exist and
    // freedomJoints is null; an empty freedomJoints list counts as present here. Example:
    // ["ASSEMBLE", "PROMOTION"] with null joints yields the assemble event id, while the same
    // statuses with any joints list yield null.
    val canUseAssembleActivity = !activityStatuses.isNullOrEmpty() &&
        activityStatuses.contains("ASSEMBLE") &&
        (activityStatuses.size == 1 || (activityStatuses.size != 1 && freedomJoints == null))
    // Both results carry the same sell state and sell state name; only the event id differs.
    return if (canUseAssembleActivity) {
        CourseOrderState(
            courseDetailInfo.assemble?.payInfo?.assembleEventId,
            courseDetailInfo.payInfo?.sellState,
            courseDetailInfo.payInfo?.sellStateName
        )
    } else {
        CourseOrderState(null, courseDetailInfo.payInfo?.sellState, courseDetailInfo.payInfo?.sellStateName)
    }
}

/** Assemble price prefixed with "￥" (the sign gets a 0.6 size span); null when there is no assemble. */
fun NewCourseDetailEntity.getAssembleSellingPrice(): String? {
    val assemble = this.assemble
    // Null only when the entity has no assemble; the observer calls this only inside branches that
    // have already checked assemble != null.
    if (assemble != null) {
        val string = SpannableString("￥" + PriceUtils.formatPrice(assemble.price))
        string.setSpan(RelativeSizeSpan(0.6f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return string.toString()
    }
    return null
}

/** Reads `freedomJoints[0].buttonExplain` if non-empty; null otherwise. */
private fun NewCourseDetailEntity.getFreedomJointExplain(): String? {
    // Reads only the first joint and throws on an empty list, so callers must first make sure
    // freedomJoints is non-empty, as the JOINT and JOINTANDASSEMBLE branches do through
    // noFreedomJoints.
    val text = freedomJoints[0].buttonExplain
    // Null and empty text both map to null, which makes bindButtonLabels give that slot the
    // primary colour.
    return text.takeUnless { TextUtils.isEmpty(it) }
}

/** Selling price prefixed with "￥" (the sign gets a 0.6 size span). */
fun NewCourseDetailEntity.getDefaultSellingPrice(): String? {
    // Unlike the assemble variant this never returns null, since sellingPrice is read with no
    // presence check.
    val string = SpannableString("￥" + PriceUtils.formatPrice(sellingPrice))
    string.setSpan(RelativeSizeSpan(0.6f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return string.toString()
}

/** Purchase button copy: coupon purchase when a coupon is used, snap-up otherwise. */
fun getPurchaseButtonCopy(isUseCouponBuy: Boolean?): String =
    if (isUseCouponBuy == true) PurchaseBtnCopy.COUPON_PURCHASE.str else PurchaseBtnCopy.SNAP_UP.str

/** True only when the coupon is known not to be received. */
fun isCouponNotReceived(receivedCoupon: Boolean?): Boolean = receivedCoupon == false

/** Fill the four button labels; each field paired with a label gets the primary style when the label is blank. */
private fun ViewPayCourseDetailBinding.bindButtonLabels(
    leftTopStr: String?,
    leftBottomStr: String?,
    rightTopStr: String?,
    rightBottomStr: String?
) {
    // Pairs are (courseTime, price), (subtitle, coverUrl), (shareUrl, shareTitle) and
    // (shareContent, shareImage): the first of each takes the text, the second its colour.
    // Example: the JOINT branch passes null as leftBottomStr, so subtitle becomes null and
    // coverUrl becomes CourseBtnColors.primaryText.
    courseTime = leftTopStr
    price = if (leftTopStr.isNullOrBlank()) CourseBtnColors.primaryText else CourseBtnColors.secondaryText
    subtitle = leftBottomStr
    coverUrl = if (leftBottomStr.isNullOrBlank()) CourseBtnColors.primaryText else CourseBtnColors.secondaryText
    shareUrl = rightTopStr
    shareTitle = if (rightTopStr.isNullOrBlank()) CourseBtnColors.primaryText else CourseBtnColors.secondaryText
    shareContent = rightBottomStr
    shareImage = if (rightBottomStr.isNullOrBlank()) CourseBtnColors.primaryText else CourseBtnColors.secondaryText
}

/** Single-button style: title primary, teacher name secondary. */
private fun ViewPayCourseDetailBinding.bindDefaultStyle() {
    // Used by every branch that shows the single COMMON button.
    title = CourseBtnColors.primaryText
    teacherName = CourseBtnColors.secondaryText
}

/** Split-button style: the swapped values of the default style. */
private fun ViewPayCourseDetailBinding.bindAlternateStyle() {
    // Used by each branch that sets JOINT, JOINTANDASSEMBLE, ASSEMBLE or PROMOTION_ASSEMBLE.
    title = CourseBtnColors.secondaryText
    teacherName = CourseBtnColors.primaryText
}

// -- Live-data subscription ---------------------------------------------------

/** Subscribe to `courseInfoLiveData` and map it into bottom-button state. */
fun CourseDetailHomeFragment.subscribeCourseOrderInfo(binding: ViewPayCourseDetailBinding) {
    // The split buttons do what the labels that bindButtonLabels gives them say.
    binding.mLayoutB.setOnClickListener {
        // The type is read from the view model's current value when the click happens, not
        // captured at subscription, so the handler follows the latest emission; COMMON or a
        // missing value does nothing.
        when (shareViewModel.courseDetailData.value?.courseBtnShowType?.get()) {
            CourseBtnShowType.JOINT -> handlerJointPurchase()
            CourseBtnShowType.JOINTANDASSEMBLE -> handlerTogetherPay()
            CourseBtnShowType.ASSEMBLE, CourseBtnShowType.PROMOTION_ASSEMBLE -> handlerOriginalPay()
            else -> {}
        }
    }
    binding.mLayoutC.setOnClickListener {
        when (shareViewModel.courseDetailData.value?.courseBtnShowType?.get()) {
            CourseBtnShowType.JOINT, CourseBtnShowType.JOINTANDASSEMBLE -> handlerJointPay()
            // handlerTogetherPay is reached from mLayoutB for JOINTANDASSEMBLE, but from this
            // button for ASSEMBLE and PROMOTION_ASSEMBLE.
            CourseBtnShowType.ASSEMBLE, CourseBtnShowType.PROMOTION_ASSEMBLE -> handlerTogetherPay()
            else -> {}
        }
    }
    // Bound to viewLifecycleOwner, so emissions reach the observer only while the fragment's view
    // is active, and the observer is removed when that view is destroyed.
    shareViewModel.courseDetailData.observe(
        viewLifecycleOwner,
        Observer<NewCourseDetailEntity> { courseInfo ->
        val orderInfo = buildOrderInfo(courseInfo)
        val sellingPrice = courseInfo.sellingPrice
        val isShowFreeStyle = courseInfo.isShowFreeStyle
        val activityStatuses = courseInfo.activityStatuses
        val sellState = orderInfo.sellState
        val freedomJoints = courseInfo.freedomJoints
        val assemble = courseInfo.assemble
        val promotionReserved = courseInfo.promotion?.isReserved
        val hasReservation = courseInfo.promotion?.isHasReservation
        val expansionGold = courseInfo.expansionGold
        // Captured before any branch writes isReceivedCoupon, so the purchase copy always uses the
        // value that arrived with this emission.
        val receivedCoupon = courseInfo.isReceivedCoupon
        // Both flags treat null and empty alike, unlike buildOrderInfo, which tests freedomJoints
        // only for null.
        val noActivities = activityStatuses.isNullOrEmpty()
        val noFreedomJoints = freedomJoints.isNullOrEmpty()

        // The when takes the first matching case, so order matters: a free course wins over any
        // activity, and the joint-plus-assemble case is tested before expansion gold, so gold is
        // ignored when both joints and assemble exist.
        if (sellState == CourseSellStatusEnum.OK.status) {
            when {
                // Example: sellingPrice 0 with isShowFreeStyle true gives FREE even when
                // activities and joints are present; sellName is not written in this case.
                sellingPrice <= 0 && isShowFreeStyle -> {
                    courseInfo.courseOrderStatus.set(CourseOrderStatus.FREE)
                    courseInfo.courseBtnShowType.set(CourseBtnShowType.COMMON)
                    binding.bindDefaultStyle()
                }
                // assemble is not checked here, so with no activities and no joints an existing
                // assemble still yields the plain buy button.
                noActivities && noFreedomJoints && expansionGold == null -> {
                    shareViewModel.sellName = getPurchaseButtonCopy(receivedCoupon)
                    courseInfo.courseOrderStatus.set(CourseOrderStatus.BUY_NOW)
                    courseInfo.courseBtnShowType.set(CourseBtnShowType.COMMON)
                    binding.bindDefaultStyle()
                }
                !noActivities && noFreedomJoints && assemble == null && expansionGold == null -> {
                    shareViewModel.sellName = getPurchaseButtonCopy(receivedCoupon)
                    courseInfo.courseOrderStatus.set(CourseOrderStatus.BUY_NOW)
                    courseInfo.courseBtnShowType.set(CourseBtnShowType.COMMON)
                    binding.bindDefaultStyle()
                }
                // activityStatuses!! cannot throw here because !noActivities comes earlier in the
                // same && chain; the same holds for freedomJoints!! below. Only the first joint's
                // id is kept in jointId.
                !noFreedomJoints && !noActivities &&
                    activityStatuses!!.contains("ASSEMBLE") && assemble != null -> {
                    // Written onto the entity itself, so later reads of isReceivedCoupon from this
                    // entity see false.
                    courseInfo.isReceivedCoupon = false
                    shareViewModel.jointId = freedomJoints!![0].id
                    courseInfo.courseOrderStatus.set(CourseOrderStatus.BUY_NOW)
                    courseInfo.courseBtnShowType.set(CourseBtnShowType.JOINTANDASSEMBLE)
                    binding.bindAlternateStyle()
                    // The first pair holds the assemble price over a group-buy literal. The second
                    // pair holds a joint-offer literal over the first joint's explain text, and a
                    // missing explain text makes shareImage primary.
                    binding.bindButtonLabels(
                        courseInfo.getAssembleSellingPrice(),
                        "一键拼团",
                        "联报优惠",
                        courseInfo.getFreedomJointExplain()
                    )
                }
                // Also reached when activities exist without ASSEMBLE, or with ASSEMBLE but no
                // assemble data, as long as there is neither assemble nor gold.
                !noFreedomJoints && assemble == null && expansionGold == null -> {
                    shareViewModel.jointId = freedomJoints!![0].id
                    val buyCopy = getPurchaseButtonCopy(receivedCoupon)
                    courseInfo.courseOrderStatus.set(CourseOrderStatus.BUY_NOW)
                    courseInfo.courseBtnShowType.set(CourseBtnShowType.JOINT)
                    binding.bindAlternateStyle()
                    binding.bindButtonLabels(buyCopy, null, "联报优惠", courseInfo.getFreedomJointExplain())
                }
                // Also catches joints together with gold, since the JOINT case required gold to be
                // null; assemble must still be absent.
                expansionGold != null && assemble == null -> {
                    // A payStatus matching none of the three leaves courseOrderStatus unchanged,
                    // though the layout is still reset to COMMON below.
                    when (expansionGold.payStatus) {
                        ExpandPayStatus.CAN_PAY.status -> {
                            courseInfo.isReceivedCoupon = false
                            courseInfo.courseOrderStatus.set(CourseOrderStatus.FRONT_MONEY)
                            // The deposit value is appended right after the frontMoney string with
                            // no separator.
                            shareViewModel.sellName = getString(R.string.frontMoney) + expansionGold.deposit
                        }
                        ExpandPayStatus.PAID.status -> {
                            courseInfo.isReceivedCoupon = false
                            courseInfo.courseOrderStatus.set(CourseOrderStatus.WAIT_ARREARS)
                            val text = getString(R.string.arrears) + "\n" +
                                TimeUtils.formatTime(
                                    expansionGold.payStartTime, "MM.dd HH:mm")
                            shareViewModel.sellName = SpannableString(text).apply {
                                    // sellName takes the SpannableString itself here, so the 0.7
                                    // size from index 4 to the end is kept.
                                    setSpan(RelativeSizeSpan(0.7f), 4, length,
                                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                }
                        }
                        // Only the status changes here; sellName and isReceivedCoupon are not
                        // written.
                        ExpandPayStatus.ARREARS.status ->
                            courseInfo.courseOrderStatus.set(CourseOrderStatus.ARREARS)
                    }
                    courseInfo.courseBtnShowType.set(CourseBtnShowType.COMMON)
                    binding.bindDefaultStyle()
                }
                // Reached only when freedomJoints is null or empty, because the
                // joint-plus-assemble case above would otherwise have matched; gold may be
                // present. If nothing matches, the observer changes nothing for this emission.
                // Example: activities without ASSEMBLE, an existing assemble, and no joints or
                // gold.
                !noActivities &&
                    activityStatuses!!.contains("ASSEMBLE") && assemble != null -> {
                    // With PROMOTION the first pair's top text is null, so courseTime is null and
                    // its colour is primary.
                    if (activityStatuses.contains("PROMOTION")) {
                        binding.bindAlternateStyle()
                        val buyCopy = getPurchaseButtonCopy(receivedCoupon)
                        courseInfo.courseOrderStatus.set(CourseOrderStatus.BUY_NOW)
                        courseInfo.courseBtnShowType.set(CourseBtnShowType.PROMOTION_ASSEMBLE)
                        binding.bindButtonLabels(
                            null,
                            buyCopy,
                            courseInfo.getAssembleSellingPrice(),
                            PurchaseBtnCopy.ASSEMBLE.str
                        )
                    } else {
                        courseInfo.courseOrderStatus.set(CourseOrderStatus.BUY_NOW)
                        courseInfo.courseBtnShowType.set(CourseBtnShowType.ASSEMBLE)
                        binding.bindAlternateStyle()
                        // Shows the full selling price against the assemble price, each over its
                        // own copy.
                        binding.bindButtonLabels(
                            courseInfo.getDefaultSellingPrice(),
                            PurchaseBtnCopy.FULL_PRICE.str,
                            courseInfo.getAssembleSellingPrice(),
                            PurchaseBtnCopy.ASSEMBLE.str
                        )
                    }
                }
            }
        } else when (sellState) {
            // Any other sellState is matched by equality against each listed status, and anything
            // unlisted, including OUT, falls to the final else.
            CourseSellStatusEnum.PROMOTION_IN_PRE_SELL.status -> when {
                // A null promotion makes both flags null, which ends in WAITING.
                promotionReserved == true -> {
                    courseInfo.courseOrderStatus.set(CourseOrderStatus.SUBSCRIBE_ING)
                    courseInfo.courseBtnShowType.set(CourseBtnShowType.COMMON)
                    binding.bindDefaultStyle()
                }
                promotionReserved == false && hasReservation == true -> {
                    courseInfo.courseOrderStatus.set(CourseOrderStatus.SUBSCRIBE_NOW)
                    courseInfo.courseBtnShowType.set(CourseBtnShowType.COMMON)
                    binding.bindDefaultStyle()
                }
                else -> {
                    courseInfo.courseOrderStatus.set(CourseOrderStatus.WAITING)
                    courseInfo.courseBtnShowType.set(CourseBtnShowType.COMMON)
                    binding.bindDefaultStyle()
                }
            }
            CourseSellStatusEnum.ASSEMBLE_REFUNDING.status -> {
                courseInfo.courseOrderStatus.set(CourseOrderStatus.REFUND)
                courseInfo.courseBtnShowType.set(CourseBtnShowType.COMMON)
                binding.bindDefaultStyle()
            }
            CourseSellStatusEnum.IN_ASSEMBLE.status -> {
                courseInfo.courseOrderStatus.set(CourseOrderStatus.ASSEMBLE_ING)
                courseInfo.courseBtnShowType.set(CourseBtnShowType.COMMON)
                binding.bindDefaultStyle()
            }
            CourseSellStatusEnum.USER_OWNED.status -> {
                courseInfo.courseOrderStatus.set(CourseOrderStatus.LEARN)
                courseInfo.courseBtnShowType.set(CourseBtnShowType.COMMON)
                binding.bindDefaultStyle()
            }
            CourseSellStatusEnum.UNKNOWN.status -> {
                courseInfo.courseOrderStatus.set(CourseOrderStatus.NULL)
                courseInfo.courseBtnShowType.set(CourseBtnShowType.COMMON)
                binding.bindDefaultStyle()
            }
            CourseSellStatusEnum.NOT_START.status -> {
                courseInfo.courseOrderStatus.set(CourseOrderStatus.WILL_SELL)
                courseInfo.courseBtnShowType.set(CourseBtnShowType.COMMON)
                val startTime = courseInfo.payInfo.startSellingTime
                val leftSeconds = courseInfo.payInfo.startSellingLeftSeconds
                if (startTime != null) {
                    // The literal is four characters long, so the 0.7 span from index 4 covers the
                    // newline and the formatted time; with no start time only the literal is
                    // shown.
                    val text = "即将开售\n" +
                        TimeUtils.formatTime(startTime, "MM.dd HH:mm")
                    shareViewModel.sellName = SpannableString(text).apply {
                        setSpan(RelativeSizeSpan(0.7f), 4, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                } else {
                    shareViewModel.sellName = "即将开售"
                }
                leftSeconds?.let {
                    // The countdown starts one second above leftSeconds, so 59 becomes 60; with no
                    // leftSeconds no countdown is started.
                    startDefaultTimeCount(it + 1)
                }
                binding.bindDefaultStyle()
            }
            else -> {
                // Every sell state not listed above shows a disabled button.
                courseInfo.courseOrderStatus.set(CourseOrderStatus.CANNOT_BUY)
                courseInfo.courseBtnShowType.set(CourseBtnShowType.COMMON)
                // Only BOOK products replace the OUT state with the sold_out resource string;
                // every other case shows the sellStateName taken from payInfo by buildOrderInfo.
                if (shareViewModel.productType == ProductType.BOOK.type) {
                    if (sellState == CourseSellStatusEnum.OUT.status) {
                        shareViewModel.sellName = resources.getString(R.string.sold_out)
                    } else {
                        shareViewModel.sellName = orderInfo.sellStateName
                    }
                } else {
                    shareViewModel.sellName = orderInfo.sellStateName
                }
                binding.bindDefaultStyle()
            }
        }
    })
}
