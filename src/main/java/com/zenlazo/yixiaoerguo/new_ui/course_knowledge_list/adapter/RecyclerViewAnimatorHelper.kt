/*
 * Zeroes a RecyclerView's add, change, move and remove animation durations and turns off change
 * animations. As a member extension, it can be called only with a helper instance in scope.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

class RecyclerViewAnimatorHelper {

    fun RecyclerView.disableDefaultAnimations() {
        itemAnimator?.addDuration = 0
        itemAnimator?.changeDuration = 0
        itemAnimator?.moveDuration = 0
        itemAnimator?.removeDuration = 0
        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }
}
