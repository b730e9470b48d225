/*
 * Shows question labels in a three-column grid inside a popup and reports taps to two optional
 * listeners. setLabels replaces the list that the adapter shares, and updateLabel or refreshLabel
 * puts one changed label back. On a tap, each listener first gets the adapter and the position,
 * and then the whole label list. The popup does not change any label's selection itself.
 */
package com.zenlazo.yixiaoerguo.new_pop.question_label

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.new_beans.AnsQuestionLabel
import razerdp.basepopup.BasePopupWindow

/**
 * The question type chooser: the labels in a grid; a tap goes to the listener with the adapter and
 * position, and the listener is told the labels now shown.
 */
class AnsQuesLabelPopup(context: Context) : BasePopupWindow(context) {

    /**
     * The adapter is given this same list, so changing it and then calling notify refreshes the
     * grid without handing over a new list.
     */
    private val labels = ArrayList<AnsQuestionLabel>()
    private val labelAdapter = QuestionLabelFilterAdapter(labels)
    private var labelListener: QuestionLabelListener? = null
    private var quesLabelListener: OnQuesLabelListener? = null

    init {
        // Reuses the popup_service_record_filter layout; onViewCreated finds its title, close
        // button and grid by id.
        setContentView(R.layout.popup_service_record_filter)
    }

    override fun onViewCreated(contentView: View) {
        contentView.findViewById<TextView>(R.id.tvTitle)!!.text = "问题类型"
        contentView.findViewById<ImageView>(R.id.ivCloseServiceFilter)!!.setOnClickListener { dismiss() }
        contentView.findViewById<RecyclerView>(R.id.rvServiceFilter)!!.apply {
            // Three labels per row.
            layoutManager = GridLayoutManager(context, 3)
            adapter = labelAdapter
        }
        // On a tap, both "tapped" callbacks run before both "changed" callbacks. Each listener is
        // skipped while it is null.
        labelAdapter.setOnItemClickListener { _, _, position ->
            labelListener?.onLabelSelected(labelAdapter, position)
            quesLabelListener?.onLabelClick(labelAdapter, position)
            labelListener?.onLabelsChanged(labels)
            quesLabelListener?.onLabelsChanged(labels)
        }
    }

    fun setOnLabelListener(listener: QuestionLabelListener) {
        labelListener = listener
    }

    fun setOnQuesLabelListener(listener: OnQuesLabelListener) {
        quesLabelListener = listener
    }

    fun setLabels(list: List<AnsQuestionLabel>) {
        labels.clear()
        labels.addAll(list)
        labelAdapter.notifyDataSetChanged()
    }

    /** Puts the label back at its position, as the presenter changed it. */
    fun updateLabel(label: AnsQuestionLabel, pos: Int) {
        // An index outside the list is ignored; for example, pos 5 with three labels changes
        // nothing.
        if (pos in labels.indices) {
            labels[pos] = label
            labelAdapter.notifyItemChanged(pos)
        }
    }

    /**
     * Same as updateLabel.
     */
    fun refreshLabel(label: AnsQuestionLabel, pos: Int) = updateLabel(label, pos)
}
