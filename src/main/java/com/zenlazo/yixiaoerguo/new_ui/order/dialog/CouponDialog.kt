/*
 * A dialog listing coupons with a close button and a draw button. bind or setId supplies the
 * coupon list, received state and id, and this must happen before the first show, because onCreate
 * reads those fields once to fill the adapter and set the draw button. Tapping draw only forwards
 * couponId to the listener. The caller then calls markAsDrawn to disable the button and switch its
 * image. The Launcher companion keeps the most recently created dialog and clears that reference
 * in onStop. The back key is swallowed, so only the close button or a touch outside dismisses it.
 */
package com.zenlazo.yixiaoerguo.new_ui.order.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.json.DensityUtils
import com.zenlazo.yixiaoerguo.mine.moudle.MyCouponsEntity.ListBean.CouponBean
import com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.adapter.closeDefaultAnimator
import com.zenlazo.yixiaoerguo.new_ui.order.order.data.JointCouponDataFo

/**
 * 领取优惠券的弹窗
 */
class CouponDialog(mContext: BaseActivity) : Dialog(mContext, R.style.CenterDialogTheme),
    View.OnClickListener {
var activity: BaseActivity = mContext
private var drawListener: OnDrawClickListener? = null
private var coupons: List<CouponBean>? = null
private var adapter: CouponDialogAdapter3? = null
private var couponId: String? = null
/**
 * Nullable. Only true counts as received, and null or false both leave the draw button active.
 */
private var received: Boolean? = false
override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.dialog_coupon3)
    val window: Window? = this.window
    val lp: WindowManager.LayoutParams? = window?.attributes
    if (lp != null) {
        // With Gravity.TOP set below, y is the offset from the top edge, here 130dp converted to
        // pixels for this activity's density.
        lp.y = DensityUtils.dp2px(activity, 130f)
    }
    if (window != null) {
        window.setAttributes(lp)
    }
    if (window != null) {
        window.setGravity(Gravity.TOP)
    }
    if (window != null) {
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }
    setCanceledOnTouchOutside(true)
    findViewById<ImageView>(R.id.ivClose).setOnClickListener(this)
    findViewById<ImageView>(R.id.ivDraw).setOnClickListener(this)
    adapter = CouponDialogAdapter3(activity)
    // The adapter receives the list as it is at creation. A later bind changes the fields but does
    // not refresh this list.
    adapter?.setNewData(coupons)
    findViewById<RecyclerView>(R.id.rvCoupon).layoutManager = LinearLayoutManager(context)
    findViewById<RecyclerView>(R.id.rvCoupon).adapter = adapter
    findViewById<RecyclerView>(R.id.rvCoupon).isNestedScrollingEnabled = false
    findViewById<RecyclerView>(R.id.rvCoupon).closeDefaultAnimator()
    if (received == true) {
        findViewById<ImageView>(R.id.ivDraw).isClickable = false
        findViewById<ImageView>(R.id.ivDraw).setImageResource(R.drawable.btn_drawed)
    } else {
        findViewById<ImageView>(R.id.ivDraw).isClickable = true
        findViewById<ImageView>(R.id.ivDraw).setImageResource(R.drawable.btn_draw)
    }
}

/**
 * Overwrites the id, list and received flag together. Call it before the first show for the list
 * and button state to take effect.
 */
fun bind(couponDataFo: JointCouponDataFo) {
    coupons = couponDataFo.coupons
    received = couponDataFo.received
    couponId = couponDataFo.id
}

/**
 * Replaces only the id sent on draw and can override the one set by bind.
 */
fun setId(id: String) {
    couponId = id
}

fun setOnDrawClickListener(onDrawClickListener: OnDrawClickListener) {
    drawListener = onDrawClickListener
}

interface OnDrawClickListener {
    fun onDraw(id: String)
}

/**
 * The empty body keeps the back key from dismissing the dialog.
 */
override fun onBackPressed() {
    // 重写后退方法，防止后退
}

@Instrumented
override fun onClick(v: View?) {
    VdsAgent.onClick(this, v)
    when (v?.id) {
        R.id.ivClose -> {
            dismiss()
        }

        R.id.ivDraw -> {
            // With no listener or no id the tap is ignored. A tap that does reach the listener
            // leaves the button clickable until markAsDrawn is called.
            if (drawListener == null || couponId == null) {
                return
            }
            drawListener?.onDraw(couponId!!)
        }
    }
}

override fun show() {
    super.show()
    VdsAgent.showDialog(this)
}

override fun onStop() {
    super.onStop()
    // The reference is cleared only if it still points to this instance, so stopping an older
    // dialog cannot drop a newer one made by create.
    if (currentDialog === this) {
        currentDialog = null
    }
}

/**
 * received is set first, so a dialog whose views are not yet built will still show the drawn state
 * when onCreate runs.
 */
fun markAsDrawn() {
    received = true
    if (findViewById<ImageView>(R.id.ivDraw) != null) {
        findViewById<ImageView>(R.id.ivDraw).isClickable = false
        findViewById<ImageView>(R.id.ivDraw)
            .setImageResource(R.drawable.btn_drawed)
    }
}

companion object Launcher {
    private var appContext: Context? = null
    /**
     * Holds the dialog from the latest create call until that dialog stops.
     */
    private var currentDialog: CouponDialog? = null

    @JvmStatic
    fun create(activity: BaseActivity): CouponDialog? {
        // Each call replaces the dialog kept from the previous call; only the application context is kept.
        appContext = activity.applicationContext
        currentDialog = CouponDialog(activity)
        return currentDialog
    }

    @JvmStatic
    fun reset() {}
}
}
