/*
 * Zeroes the item animator's add, change, move and remove durations and turns off change
 * animations, and a list with no animator is left alone.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

fun RecyclerView.closeDefaultAnimator(){
    itemAnimator?.apply {
        addDuration = 0
        changeDuration = 0
        moveDuration = 0
        removeDuration = 0
        (this as SimpleItemAnimator).supportsChangeAnimations = false
    }
}
