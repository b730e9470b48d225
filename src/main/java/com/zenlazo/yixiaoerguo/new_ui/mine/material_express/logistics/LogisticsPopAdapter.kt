/*
 * Renders logistics tracking rows. Each row shows a status icon, a status-and-time line tinted
 * with a server-supplied color, and a details text in which phone-number-like runs become orange
 * clickable spans. onCreateDefViewHolder inflates a data-binding layout, and convert reads that
 * binding back from the item view. Taps on a number go to the listener set through
 * setOnClickChildListener. With no listener set, a tap does nothing.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.material_express.logistics

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.zenlazo.yixiaoerguo.binding.ItemLogisticsTrackingBinding
import com.zenlazo.yixiaoerguo.new_beans.aterialExpress.TrackingData
import com.zenlazo.yixiaoerguo.utils.ImageLoader
import java.util.regex.Pattern

/**
 * 物流Adapter
 */
class LogisticsPopAdapter  : BaseQuickAdapter<TrackingData, BaseViewHolder>(null) {


    /**
     * 按正则查找文本中的所有匹配项
     */
    private fun findMatches(textString: String, regex: String): List<String>? {
        // Empty text returns null rather than an empty list. An empty regex returns the whole text
        // as the single match.
        if (TextUtils.isEmpty(textString)) return null
        val matches: MutableList<String> = ArrayList()
        if (TextUtils.isEmpty(regex)) {
            matches.add(textString)
            return matches
        }
        val p = Pattern.compile(regex)
        val m = p.matcher(textString)
        // find() scans left to right for non-overlapping matches, so the list follows text order
        // and keeps duplicates. For example, "1234567 or 1234567" yields "1234567" twice.
        while (m.find()) {
            matches.add(m.group())
        }
        return matches
    }


    /**
     * 给文本中的电话号码设置可点击样式
     */
    private fun linkifyPhoneNumbers(view: TextView, textString: String) {
        val builder = SpannableString(textString)
        //匹配7-18位数字及带横线的电话号码
        val phones: List<String>? = findMatches(textString,
            "\\d{7,18}|\\d{3,4}-\\d{7,18}|\\d{5,6}-\\d{3,6}|(\\d{3,6}-){2,3}\\d{3,6}")
        // The alternatives are tried in order at each position. In "010-12345678" the bare 7–18
        // digit branch fails at "010" because it has only 3 digits, and the next branch then
        // matches the whole "010-12345678".
        if (phones != null && phones.isNotEmpty()) {//有匹配到的号码
            //对找到的号码循环处理
            var searchFrom = 0
            // Each search starts from the end of the previous match. For "1234567 or 1234567", the
            // first span lands at 0, searchFrom becomes 7, and the second occurrence is found at
            // 11 instead of 0 again.
            for (i in phones.indices) {
                val str = textString
                //找到该号码在str中的位置，替换为，可点击样式
                val indexOfPhone = str.indexOf(phones[i], searchFrom).also { searchFrom = it + phones[i].length }
                //对点击事件的处理
                val clickableSpan = object : ClickableSpan() {
                    @Instrumented
                    override fun onClick(widget: View) {
                        VdsAgent.onClick(this, widget)
                        val index = phones[i].length
                        if (index > 0) {
                            // The listener is read at click time, so a listener set after binding
                            // still receives the tap.
                            onClickChildListener?.onPhoneNumberClick(phones[i])
                        }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = Color.parseColor("#FF7F46")
                        ds.isUnderlineText = false
                    }
                }
                //将号码特殊化处理进builder中
                builder.setSpan(clickableSpan, indexOfPhone, indexOfPhone + phones[i].length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        //TextView可点击
        view.text = builder
        // Without LinkMovementMethod, the TextView does not dispatch touches to
        // ClickableSpan.onClick.
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun convert(helper: BaseViewHolder, item: TrackingData?) {
        // getBinding works only because onCreateDefViewHolder inflated the row through
        // ItemLogisticsTrackingBinding, which associates the binding with the root view.
        val itemLogisticsTrackingBinding = DataBindingUtil.getBinding<ItemLogisticsTrackingBinding>(helper.itemView)
        val stateUrl = item?.stateUrl
        val status = item?.status
        val context = item?.context
        val stateColor = item?.stateColor
        val ftime = item?.ftime
        ImageLoader.load(stateUrl, itemLogisticsTrackingBinding!!.ivIcon)
        itemLogisticsTrackingBinding.trackingState.text = "$status  $ftime"
        if (stateColor != null) {
            // parseColor throws IllegalArgumentException for an unrecognized color string. That
            // exception is swallowed, so the text keeps whatever color it already had.
            try {
                itemLogisticsTrackingBinding.trackingState.setTextColor(Color.parseColor(stateColor))
            } catch (e: IllegalArgumentException) {
            }
        }
        // Null or empty details hide the view entirely. The VdsAgent calls report each visibility
        // change to the GrowingIO SDK.
        if (context == null || context.length == 0) {
            itemLogisticsTrackingBinding.trackingParticulars.visibility = View.GONE
            VdsAgent.onSetViewVisibility(itemLogisticsTrackingBinding.trackingParticulars, View.GONE)
        } else {
            itemLogisticsTrackingBinding.trackingParticulars.visibility = View.VISIBLE
            VdsAgent.onSetViewVisibility(itemLogisticsTrackingBinding.trackingParticulars, View.VISIBLE)
            linkifyPhoneNumbers(itemLogisticsTrackingBinding.trackingParticulars, context)
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        // attachToParent is false, so the RecyclerView attaches the row itself. The parent is
        // still used to resolve the layout params.
        val itemLogisticsTrackingBinding = ItemLogisticsTrackingBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return BaseViewHolder(itemLogisticsTrackingBinding.root)
    }


    //拓展点击事件
    private var onClickChildListener: OnClickChildListener? = null

    /**
     * Only one listener is held, and each call replaces the previous one.
     */
    fun setOnClickChildListener(clickChildListener: OnClickChildListener) {
        onClickChildListener = clickChildListener
    }

    interface OnClickChildListener{
        fun onPhoneNumberClick(number: String)
    }

}
