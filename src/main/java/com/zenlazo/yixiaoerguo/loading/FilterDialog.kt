/*
 * setSelectMode, setTitle and setListener only store values; setSelectedItems or setSelectedMap
 * replaces the item list and renders, so the title must be set before them. render rebuilds the
 * view from scratch each time: items without a classifyItem become grey headings, the rest check
 * boxes whose ticks write straight into each item's isSelected.
 */
package com.zenlazo.yixiaoerguo.loading

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.zenlazo.yixiaoerguo.new_enum.ChoiceType
import com.zenlazo.yixiaoerguo.new_enum.SelectMode
import com.zenlazo.yixiaoerguo.new_ui.classify.ChoiceItem
import com.zenlazo.yixiaoerguo.new_ui.classify.ClassifyItem

/**
 * The course filter: the choices grouped under their headings, each ticked on or off; confirming
 * hands over, per choice type, the id of the last ticked choice and the whole list with its ticks.
 * Giving the choices shows the dialog.
 */
class FilterDialog(context: Context) : Dialog(context) {

    interface FilterListener {
        fun onCloseClick()
        fun onItemSelected(classifyItem: ClassifyItem)
        fun onConfirm(selected: Map<ChoiceType, String>, choiceSelected: List<ChoiceItem>)
    }

    private var listener: FilterListener? = null
    private var selectMode = SelectMode.MULTIPLE
    private var titleText = ""
    private var items: List<ChoiceItem> = emptyList()

    fun init(): FilterDialog = this

    fun setSelectMode(mode: SelectMode): FilterDialog = apply { selectMode = mode }

    fun setTitle(title: String): FilterDialog = apply { titleText = title }

    fun setListener(listener: FilterListener): FilterDialog = apply { this.listener = listener }

    fun setSelectedItems(choices: ArrayList<ChoiceItem>) {
        // Keeps the caller's list itself, not a copy, so ticks made in the dialog are visible in
        // that list.
        items = choices
        render()
    }

    fun setSelectedMap(choices: LinkedHashMap<ChoiceType, List<ChoiceItem>>) {
        // flatten makes a new list of the same items in the map's insertion order, so ticks still
        // land in the caller's ChoiceItems.
        items = choices.values.flatten()
        render()
    }

    private fun render() {
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; setPadding(32, 32, 32, 32) }
        column.addView(TextView(context).apply { text = titleText; textSize = 17f; setTextColor(Color.BLACK) })
        for (item in items) {
            val choice = item.classifyItem
            if (choice == null) {
                column.addView(TextView(context).apply { text = item.title; setTextColor(Color.DKGRAY) })
            } else {
                column.addView(CheckBox(context).apply {
                    text = choice.name ?: item.title
                    isChecked = item.isSelected
                    // Unticking also reaches onItemSelected; the listener gets the choice but not
                    // its new state.
                    setOnCheckedChangeListener { _, checked ->
                        item.isSelected = checked
                        listener?.onItemSelected(choice)
                    }
                })
            }
        }
        val buttons = LinearLayout(context)
        buttons.addView(Button(context).apply {
            text = "关闭"
            setOnClickListener { listener?.onCloseClick(); dismiss() }
        })
        buttons.addView(Button(context).apply {
            text = "确定"
            setOnClickListener {
                val selected = LinkedHashMap<ChoiceType, String>()
                // One entry per type, so later items overwrite earlier ones: if choices A and B of
                // one type are both ticked and B comes later in the list, B's id is kept, whatever
                // order they were ticked in. A selected item without classifyItem maps its type to
                // an empty string.
                items.filter { it.isSelected }.forEach { selected[it.choiceType] = it.classifyItem?.id ?: "" }
                listener?.onConfirm(selected, items)
                dismiss()
            }
        })
        column.addView(buttons)
        setContentView(ScrollView(context).apply { addView(column) })
        // Calling a choice setter again rebuilds the content on the dialog already showing.
        show()
    }
}
