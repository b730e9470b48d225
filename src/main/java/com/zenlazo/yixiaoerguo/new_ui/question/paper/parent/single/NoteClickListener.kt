/*
 * Click listener that reports each click to VdsAgent and then opens OtherNoteActivity with the
 * answer's id as a string.
 */
package com.zenlazo.yixiaoerguo.new_ui.question.paper.parent.single

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.zenlazo.yixiaoerguo.new_ui.notes.other.OtherNoteActivity
import com.zenlazo.yixiaoerguo.question.moudle.QuestionsEntity

internal class NoteClickListener(
    private val answer: QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean,
    private val fragments: NSingleFragments,
    private val layout: LinearLayout,
    private val list: List<*>
) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        // The cast throws if the fragments' context is not an Activity.
        OtherNoteActivity.launch(fragments.context as Activity, answer.id.toString())
    }
}
