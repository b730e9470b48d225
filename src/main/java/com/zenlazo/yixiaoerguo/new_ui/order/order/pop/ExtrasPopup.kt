/*
 * Shows the extra groups held by the shared ExtraGroupAction in a bottom popup. showPopupWindow
 * copies the current title and groups from that action's LiveData into the list. A row tap calls
 * toggle on the action and redraws the list. The footer hands the action's selected group,
 * possibly null, to the listener and then dismisses. The selection lives on the Group2 objects
 * themselves, so anything else reading the action sees the same choice.
 */
package com.zenlazo.yixiaoerguo.new_ui.order.order.pop

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.new_ui.order.order.api.ExtraGroupAction
import com.zenlazo.yixiaoerguo.new_ui.order.order.data.Group2
import com.zenlazo.yixiaoerguo.utils.PriceUtils
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject
import razerdp.basepopup.BasePopupWindow

/**
 * The extra course groups of the order page: tapping one chooses it (or clears it), the footer
 * confirms the choice to the listener.
 */
class ExtrasPopup @Inject constructor(@ActivityContext context: Context, private val extrasAction: ExtraGroupAction) :
    BasePopupWindow(context) {

    interface OnExtrasConfirmListener {
        fun onExtrasConfirmed(group: Group2?)
    }

    private var listener: OnExtrasConfirmListener? = null

    private val adapter = object : BaseQuickAdapter<Group2, BaseViewHolder>(R.layout.item_extras, null) {
        override fun convert(helper: BaseViewHolder, item: Group2?) {
            item ?: return
            helper.setText(R.id.titleText, item.name)
            helper.setText(R.id.contentText, item.courses?.joinToString("、") { it.name ?: "" })
            helper.setText(R.id.extraText, "￥" + PriceUtils.formatPrice(item.cash ?: 0.0))
            // The check mirrors isSelect, which toggle changes directly on the group object.
            helper.getView<View>(R.id.image).isSelected = item.isSelect
        }
    }

    init {
        setContentView(R.layout.poppup_extras)
        popupGravity = Gravity.BOTTOM
    }

    fun setOnExtrasConfirmListener(listener: OnExtrasConfirmListener) {
        this.listener = listener
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val list = contentView.findViewById<RecyclerView>(R.id.recyclerList)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position)?.let { extrasAction.toggle(it) }
            // The whole list is redrawn because toggle clears isSelect on every other group, not
            // only on the tapped one.
            adapter.notifyDataSetChanged()
        }
        // Closing by the icon skips the listener but keeps whatever choice toggle already made on
        // the groups.
        contentView.findViewById<View>(R.id.icon).setOnClickListener { dismiss() }
        contentView.findViewById<View>(R.id.footerText).setOnClickListener {
            listener?.onExtrasConfirmed(extrasAction.selectedGroup())
            dismiss()
        }
    }

    override fun showPopupWindow() {
        // Reads the LiveData value only at show time, so groups that load while the popup is open
        // appear only when it is shown again.
        val groups = extrasAction.extraGroups.value
        contentView.findViewById<TextView>(R.id.titleText).text = groups?.title
        adapter.setNewData(groups?.groups)
        super.showPopupWindow()
    }
}
