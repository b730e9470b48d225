/*
 * Bottom popup of pay methods; each row tap sends its PayType to the listener without dismissing
 * the popup. The setters store the credit flag, the installment text and the visibility of the row
 * for asking someone else to pay, and then call refreshRows. refreshRows returns early while no
 * content view exists. onViewCreated calls it again, so values set before the view was built still
 * apply.
 */
package com.zenlazo.yixiaoerguo.new_ui.order.order.pop

import android.content.Context
import android.view.View
import android.widget.TextView
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.new_enum.PayType
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject
import razerdp.basepopup.BasePopupWindow

/**
 * The choice of how to pay an order: Alipay, WeChat, Huabei instalments (when the order allows
 * credit) or asking someone else to pay. The choice goes to the [PaySelectListener].
 */
class PaySelectPopWindow @Inject constructor(@ActivityContext context: Context) : BasePopupWindow(context),
    View.OnClickListener {

    interface PaySelectListener {
        fun onPaySelect(payType: PayType)
        fun cancel()
    }

    private var listener: PaySelectListener? = null
    private var creditPayEnabled = false
    private var aliInstallment: String? = null
    /**
     * Passed straight to the row's visibility, so it takes View.VISIBLE, INVISIBLE or GONE.
     */
    private var anotherPayVisibility = View.VISIBLE

    init {
        setContentView(R.layout.pop_pay_select)
        popupGravity = android.view.Gravity.BOTTOM
    }

    fun setPaySelectListener(listener: PaySelectListener) {
        this.listener = listener
    }

    fun setCreditPayEnabled(enabled: Boolean) {
        creditPayEnabled = enabled
        refreshRows()
    }

    fun setAliInstallment(aliInstallment: String?) {
        this.aliInstallment = aliInstallment
        refreshRows()
    }

    fun setAnotherPayVisibility(visibility: Int) {
        anotherPayVisibility = visibility
        refreshRows()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        for (id in intArrayOf(R.id.tvAliPay, R.id.tvWechatPay, R.id.tvHuabeiPay, R.id.tvAnotherPay, R.id.tvPayCancel)) {
            contentView.findViewById<View>(id).setOnClickListener(this)
        }
        refreshRows()
    }

    private fun refreshRows() {
        val view = contentView ?: return
        view.findViewById<View>(R.id.tvHuabeiPay).visibility = if (creditPayEnabled) View.VISIBLE else View.GONE
        val installment = view.findViewById<TextView>(R.id.tvAliInstallment)
        installment.text = aliInstallment
        // Shows only when credit pay is on and the text is non-empty. For example, with credit
        // enabled and null text, the Huabei row shows but this line stays hidden.
        installment.visibility = if (creditPayEnabled && !aliInstallment.isNullOrEmpty()) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.tvAnotherPay).visibility = anotherPayVisibility
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvAliPay -> listener?.onPaySelect(PayType.ALI)
            R.id.tvWechatPay -> listener?.onPaySelect(PayType.WECHAT)
            R.id.tvHuabeiPay -> listener?.onPaySelect(PayType.HUABEI)
            R.id.tvAnotherPay -> listener?.onPaySelect(PayType.ANOTHER)
            // With a listener, cancel returns Unit and dismissing is left to it; only when there
            // is no listener does the popup dismiss itself.
            R.id.tvPayCancel -> listener?.cancel() ?: dismiss()
        }
    }
}
