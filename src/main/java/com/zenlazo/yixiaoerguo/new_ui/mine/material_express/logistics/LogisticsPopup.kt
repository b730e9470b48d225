/*
 * Popup that shows a parcel's tracking steps under a header with the carrier and tracking number.
 * The header's copy button copies the number, and tapping a phone number in a step opens the
 * dialer with it. It is injected with the activity context, and setLogistics can refill the same
 * instance before each showPopupWindow call.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.material_express.logistics

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.HeaderLogisticsOrderFormBinding
import com.zenlazo.yixiaoerguo.new_beans.aterialExpress.LogisticsData
import com.zenlazo.yixiaoerguo.new_utils.ClipboardUtils
import com.zenlazo.yixiaoerguo.utils.ToastUtils2
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject
import razerdp.basepopup.BasePopupWindow

/**
 * A parcel's tracking: its carrier and number (copyable) over the tracking steps; a phone number
 * in a step dials it.
 */
class LogisticsPopup @Inject constructor(@ActivityContext context: Context) : BasePopupWindow(context) {

    private val trackingAdapter = LogisticsPopAdapter()
    /**
     * Inflated once in the constructor and attached as the adapter header in onViewCreated.
     * setLogistics writes into it every time new data arrives.
     */
    private val header = HeaderLogisticsOrderFormBinding.inflate(LayoutInflater.from(context))
    /**
     * Holds the last data passed to setLogistics, so the copy button copies the number currently
     * on show. Before the first call it is null and copying does nothing.
     */
    private var logistics: LogisticsData? = null

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so trackingAdapter
     * and header already exist when setContentView runs here.
     */
    init {
        setContentView(R.layout.pop_logistics)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val rv = contentView.findViewById<RecyclerView>(R.id.rvLogistics)
        rv.layoutManager = LinearLayoutManager(context)
        trackingAdapter.addHeaderView(header.root)
        rv.adapter = trackingAdapter
        contentView.findViewById<View>(R.id.ivClose).setOnClickListener { dismiss() }
        header.copyText.setOnClickListener {
            logistics?.number?.let {
                ClipboardUtils.copyToClipboard(it)
                ToastUtils2.show("复制成功")
            }
        }
        trackingAdapter.setOnClickChildListener(object : LogisticsPopAdapter.OnClickChildListener {
            override fun onPhoneNumberClick(number: String) {
                // ACTION_DIAL only puts the number into the dialer. The user still has to place
                // the call.
                context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
            }
        })
    }

    fun setLogistics(data: LogisticsData) {
        logistics = data
        // Missing parts become empty text. Company "SF" with a null number shows "SF" followed by
        // two spaces.
        header.orderNumberText.text = "${data.company ?: ""}  ${data.number ?: ""}"
        trackingAdapter.setNewData(data.trackings)
    }
}
