/*
 * Binds a two-level expandable list of express records: title rows built from ExpressTitleBean and
 * address rows built from ExpressEntity.ListBean. The init block maps each item type to its
 * layout, and convert switches on itemType to fill the matching row. On a title row, isExpanded
 * controls the background, padding and arrow angle; a tap on rl_express calls collapse or expand
 * and then restyles the row from that flag. An address row first resets its optional views, then
 * shows either tracking details or a fill-address prompt with a deadline. Taps on
 * layout_root_partent, btn_edit and btn_copy go through addOnClickListener and reach the adapter's
 * child-click listener.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.material_express.frag

import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.mine.moudle.ExpressEntity
import com.zenlazo.yixiaoerguo.new_beans.ExpressTitleBean
import com.zenlazo.yixiaoerguo.new_enum.ExpressItemType
import com.zenlazo.yixiaoerguo.new_enum.LogisticPaymentType
import com.zenlazo.yixiaoerguo.new_utils.ClickListenerHooker
import com.zenlazo.yixiaoerguo.utils.DateUtils2
import com.zenlazo.yixiaoerguo.utils.ImageLoader
import com.zenlazo.yixiaoerguo.utils.ViewUtils

/**
 * Description :我的物流适配器
 */
class MaterialExpressExpandAdapter(list: MutableList<MultiItemEntity>?) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(list) {

    /**
     * Only these two item types have layouts; each entity's itemType must equal one of these
     * values.
     */
    init {
        addItemType(ExpressItemType.TITLE.value, R.layout.item_my_express_partent)
        addItemType(ExpressItemType.ADDRESS.value, R.layout.item_my_express_child)
    }

    /**
     * Expanded titles get the bg_express_1 background and no bottom padding; collapsed titles get
     * bg_express_all and 5dp bottom padding.
     */
    private fun styleTitle(holder: BaseViewHolder, item: MultiItemEntity) {
        // An unchecked cast, so any other item type throws ClassCastException; convert passes only
        // a bean it has already cast safely.
        val titleBean = item as ExpressTitleBean
        val rootView = holder.getView<FrameLayout>(R.id.layout_root_partent)
        val rlExpress = holder.getView<RelativeLayout>(R.id.rl_express)
        if (titleBean.isExpanded) {
            rlExpress.setBackgroundResource(R.mipmap.bg_express_1)
            rootView.setPadding(
                ViewUtils.dp2px(10f),
                ViewUtils.dp2px(5f), ViewUtils.dp2px(10f), ViewUtils.dp2px(0f)
            )
        } else {
            rlExpress.setBackgroundResource(R.mipmap.bg_express_all)
            rootView.setPadding(
                ViewUtils.dp2px(10f),
                ViewUtils.dp2px(5f), ViewUtils.dp2px(10f), ViewUtils.dp2px(5f)
            )
        }
    }

    /**
     * Sets the arrow to 180 degrees when expanded and 0 when collapsed, so the result does not
     * depend on the angle a recycled view had before. The 200ms animation runs only on a tap;
     * binding sets the angle at once so rows scrolled into view do not spin.
     */
    private fun rotateArrow(holder: BaseViewHolder, item: MultiItemEntity, animated: Boolean) {
        val titleBean = item as ExpressTitleBean
        val ivArrow = holder.getView<ImageView>(R.id.iv_arrow)
        if (titleBean.isExpanded) {
            if (animated) {
                ViewCompat.animate(ivArrow)
                    .setDuration(200)
                    .setInterpolator(DecelerateInterpolator())
                    .rotation(180f)
                    .start()
            } else {
                ivArrow.rotation = 180f
            }
        } else {
            if (animated) {
                ViewCompat.animate(ivArrow)
                    .setDuration(200)
                    .setInterpolator(DecelerateInterpolator())
                    .rotation(0f)
                    .start()
            } else {
                ivArrow.rotation = 0f
            }
        }
    }

    /**
     * When item is null the when matches no branch, and the holder keeps whatever it showed
     * before.
     */
    override fun convert(holder: BaseViewHolder, item: MultiItemEntity?) {

        when (item?.itemType) {
            ExpressItemType.TITLE.value -> {
                // If the item claims the TITLE type but is not an ExpressTitleBean, nothing below
                // runs and the row keeps its old content.
                val titleBean = item as? ExpressTitleBean
                //标题文字
                var title = ""
                //标题图标
                var iconUrl: String? = ""
                if (titleBean != null) {
                    // The course name wins unless it is null or blank. For example, course name "
                    // " and gift pack name "A" give "A"; if neither is usable the title is "".
                    titleBean.expressTitle?.let { bean ->
                        //优先显示课程名称，其次显示礼包名称
                        title = bean.course?.name?.takeIf { it.isNotBlank() }
                            ?: bean.giftPack?.name?.takeIf { it.isNotBlank() }
                            ?: ""
                        // The icon always comes from the gift pack, even when the title comes from
                        // the course; a null URL still goes to ImageLoader, and icon_gift is the
                        // placeholder and error image.
                        iconUrl = bean.giftPack?.iconUrl
                    }

                    holder.setText(R.id.tvTitle, title)
                    val iconView = holder.getView<ImageView>(R.id.iv_picture)
                    val options = RequestOptions()
                        .placeholder(R.mipmap.icon_gift)
                        .error(R.mipmap.icon_gift)

                    ImageLoader.loadImage(iconUrl, options, iconView)
                    holder.addOnClickListener(R.id.layout_root_partent)

                    // Binding applies the current expanded state with no animation.
                    styleTitle(holder, titleBean) //设置点击后的样式
                    rotateArrow(holder, titleBean, false) //设置初始箭头方向

                    //设置标题点击事件
                    holder.getView<RelativeLayout>(R.id.rl_express).setOnClickListener(object :
                        View.OnClickListener {

                        override fun onClick(v: View?) {
                            // The position is read at tap time, because expanding or collapsing
                            // earlier groups inserts or removes rows and shifts this row's
                            // position.
                            val pos = holder.bindingAdapterPosition
                            // The flag is read before the toggle to choose the direction; the
                            // restyle below then reads it again after expand or collapse has run.
                            if (titleBean.isExpanded) {
                                collapse(pos)
                            } else {
                                expand(pos)
                            }
                            rotateArrow(holder, titleBean, true) //旋转箭头
                            styleTitle(holder, titleBean) //设置点击后的样式
                        }
                    })
                }
            }

            ExpressItemType.ADDRESS.value -> {
                val tvName = holder.getView<TextView>(R.id.tvTitle)
                val tvSendRemark = holder.getView<TextView>(R.id.tvSendRemark)
                val rlLogistics = holder.getView<RelativeLayout>(R.id.rlLogistics)
                val tvLogisticsNo = holder.getView<TextView>(R.id.tv_hint)
                val btnCopy = holder.getView<Button>(R.id.btn_copy)
                val tvStudent = holder.getView<TextView>(R.id.tv_student)
                val tvPhone = holder.getView<TextView>(R.id.tv_phone)
                val tvAddress = holder.getView<TextView>(R.id.tv_address)
                val tvLogisticType = holder.getView<TextView>(R.id.tvLogisticType)
                val bottomLine = holder.getView<View>(R.id.v_line)
                val rlBottom = holder.getView<RelativeLayout>(R.id.rl_bottom)
                val tvDescribe = holder.getView<TextView>(R.id.tv_describe)
                val btnEdit = holder.getView<TextView>(R.id.btn_edit)
                ClickListenerHooker.hookClickListener(mContext, btnEdit)

                //初始隐藏 默认显示寄送地址
                tvSendRemark.visibility = View.GONE
                rlLogistics.visibility = View.GONE
                bottomLine.visibility = View.GONE

                val entity = item as? ExpressEntity.ListBean
                entity?.let { bean ->
                    if (bean.logistics?.type == "INTEGRAL") {
                        //积分兑换的 不显示礼包名，只显示收件人信息、物流等信息
                        tvName.visibility = View.GONE
                    } else {
                        tvName.visibility = View.VISIBLE
                        tvName.text = bean.giftPack?.name?.takeIf { it.isNotBlank() } ?: ""
                    }

                    val mailNumber = bean.logistics?.number//快递单号
                    val mailCompany = bean.logistics?.companyName//物流公司名称
                    val giftPackSendRemark = bean.giftPack?.sendRemark//寄送标语
                    val inPutTime = bean.giftPack?.endTime//填写时间

                    //有快递单号时显示物流信息
                    if (!mailNumber.isNullOrBlank()) {
                        //显示物流信息
                        rlLogistics.visibility = View.VISIBLE
                        // Company and number are joined with no separator: "X" and "123" give
                        // "X123"; a blank company gives just the number.
                        tvLogisticsNo.text =
                            if (!mailCompany.isNullOrBlank()) mailCompany + mailNumber else mailNumber
                        //显示底部栏，隐藏提示文字
                        bottomLine.visibility = View.VISIBLE
                        rlBottom.visibility = View.VISIBLE
                        tvDescribe.visibility = View.GONE
                        //查看物流
                        ViewUtils.setSolidBackground(btnEdit, "#FF7F46", 15f)
                        btnEdit.text = "查看物流"
                        btnEdit.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                    } else {
                        //寄送标语
                        if (!giftPackSendRemark.isNullOrBlank()) {
                            tvSendRemark.visibility = View.VISIBLE
                            tvSendRemark.text = "$giftPackSendRemark"
                        } else {
                            //无寄送标语则隐藏
                            tvSendRemark.visibility = View.GONE
                        }

                        rlLogistics.visibility = View.GONE
                        bottomLine.visibility = View.VISIBLE
                        rlBottom.visibility = View.VISIBLE
                        //默认设置为填写时提交按钮的样式
                        var color = ContextCompat.getColor(mContext, R.color.white)
                        ViewUtils.setSolidBackground(btnEdit, "#FF7F46", 15f)
                        //有填写时间限制
                        val describe =if (inPutTime != null && inPutTime != 0L) {
                            DateUtils2.formatTimestamp(inPutTime, "yyyy-MM-dd HH:mm") + "前可填写地址"

                        } else {
                            ""
                        }
                        var btnText = "填写"

                        //有填写时间限制的
                        if (inPutTime != null && inPutTime != 0L) {

                            //当前时间大于填写时间显示已超时
                            if (System.currentTimeMillis() > inPutTime) {

                                btnText = "已超时"
                                color = ContextCompat.getColor(mContext, R.color.color_111111)
                                ViewUtils.setStrokeBackground(btnEdit, "#EBEBEB", 1, "#ffffff", 15f)
                            }
                        }

                        //底部提示文字
                        tvDescribe.visibility = View.VISIBLE
                        tvDescribe.text = describe
                        btnEdit.text = btnText
                        btnEdit.setTextColor(color)
                    }
                    // Both buttons are registered in both states, including btn_copy while
                    // rlLogistics is hidden.
                    holder.addOnClickListener(R.id.btn_edit)
                    holder.addOnClickListener(R.id.btn_copy)

                    // A missing or blank name or phone shows "待填写".
                    tvStudent.text =
                        bean.logistics?.userName?.takeIf { it.isNotBlank() } ?: "待填写"
                    tvPhone.text =
                        bean.logistics?.userTel?.takeIf { it.isNotBlank() } ?: "待填写"

                    //地址
                    val addressSb = StringBuilder()
                    bean.logistics?.let { logistics ->
                        val provinceStr = logistics.province
                        val cityStr = logistics.city
                        val countyStr = logistics.district
                        val addressStr = logistics.address
                        if (!provinceStr.isNullOrBlank()) {
                            addressSb.append(provinceStr)
                        }
                        if (!cityStr.isNullOrBlank()) {
                            addressSb.append(cityStr)
                        }
                        if (!countyStr.isNullOrBlank()) {
                            addressSb.append(countyStr)
                        }
                        if (!addressStr.isNullOrBlank()) {
                            addressSb.append(addressStr)
                        }
                    }

                    var address = addressSb.toString()
                    // If every part is missing or blank, or logistics is null, the address shows
                    // "待填写".
                    address = address.takeIf { it.isNotBlank() } ?: "待填写"
                    tvAddress.text = address

                    // The delivery-type label depends only on the detailed address field. A record
                    // with a province but a blank address shows "P" above, yet "待选择" here.
                    val addressText =
                        if (bean.logistics?.address.isNullOrBlank()) {
                            "待选择"
                        } else {
                            // Only the COMMON and SF payment types get their label; any other
                            // value, including null, shows "待选择".
                            when (bean.logistics?.paymentType) {
                                LogisticPaymentType.COMMON.type -> {
                                    LogisticPaymentType.COMMON.value
                                }
                                LogisticPaymentType.SF.type -> {
                                    LogisticPaymentType.SF.value
                                }
                                else -> {
                                    "待选择"
                                }
                            }
                        }
                    tvLogisticType.text = addressText
                }
            }
        }
    }
}
