/*
 * Binds each CommunicationEntity to a row: a rounded white card, the title, the created timestamp
 * formatted as yyyy.MM.dd, and a label shown only when already is false. It registers
 * tvCheckDetail as a child click, so taps reach the activity's item-child listener.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_task.upscale.communication

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.new_beans.CommunicationEntity
import com.zenlazo.yixiaoerguo.utils.DateUtils2
import com.zenlazo.yixiaoerguo.utils.ViewUtils

class CommunicationRecordAdapter(layoutResId: Int, data: MutableList<CommunicationEntity>?) : BaseQuickAdapter<CommunicationEntity, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, entity: CommunicationEntity?) {
        ViewUtils.setRoundBg(helper.getView<ConstraintLayout>(R.id.clCommunicationContainer), "#ffffff", 10f)
        entity?.let {
            val tvLable = helper.getView<TextView>(R.id.tvLabel)
            // The label is reset on every bind because rows are recycled; INVISIBLE keeps its
            // space, so titles stay aligned.
            tvLable.visibility = View.INVISIBLE
            if (!entity.already) {
                tvLable.visibility = View.VISIBLE
                val radius = ViewUtils.dp(10f).toFloat()
                ViewUtils.setStrokeGradient(tvLable, "#FF6046", 1, "#FF6046", floatArrayOf(radius, radius, 0f, 0f, radius, radius, 0f, 0f))
            }
            helper.setText(R.id.tvTitle, entity.title)
            helper.setText(R.id.tvDate, DateUtils2.formatTimestamp(entity.created, "yyyy.MM.dd"))
            helper.addOnClickListener(R.id.tvCheckDetail)
        }
    }
}
