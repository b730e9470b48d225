/*
 * Builds a header view that inflates header_pasv_view into itself, hides the ll_can block for the
 * flex-box, gap-filling, grid and linear show types, and renders the answer title as bold rich
 * text in fr_que, or hides ll_que when there is no title. Both steps run once from init and reach
 * their views through findCachedView, which memoizes findViewById per id. Each visibility change
 * is also passed to VdsAgent.
 */
package com.zenlazo.yixiaoerguo.new_ui.question.paper.header

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.daquexian.flexiblerichtextview.FlexibleRichTextView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.new_enum.QuestionChoiceShowType
import com.zenlazo.yixiaoerguo.question.moudle.QuestionsEntity
import com.zenlazo.yixiaoerguo.richtext.RichTextUtils

class SlideTitleHeader(
    context: Context,
    private val answer: QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean,
    private val questionShowType: QuestionChoiceShowType
) : FrameLayout(context) {

    /**
     * Id-to-view map, created on the first lookup; clearViewCache empties it so views are looked
     * up again.
     */
    private var viewCache: HashMap<Int, View?>? = null

    init {
        // Inflating with this as root attaches the children first, so the lookups in the two
        // following calls can find them.
        LayoutInflater.from(context).inflate(R.layout.header_pasv_view, this)
        applyShowType()
        bindTitle()
    }

    private fun applyShowType() {
        when (questionShowType) {
            QuestionChoiceShowType.FLEX_BOX_QUESTION,
            QuestionChoiceShowType.GAP_FILLING_QUESTION,
            QuestionChoiceShowType.GRID_RECYCLER_QUESTION,
            QuestionChoiceShowType.LINEAR_RECYCLER_QUESTION -> {
                val layout = findCachedView(R.id.ll_can) as LinearLayout
                layout.visibility = View.GONE
                VdsAgent.onSetViewVisibility(layout, View.GONE)
            }
            else -> {}
        }
    }

    private fun bindTitle() {
        // Null and empty titles both take the else branch and hide the title row.
        if (!TextUtils.isEmpty(answer.title)) {
            val layout = findCachedView(R.id.ll_que) as LinearLayout
            layout.visibility = View.VISIBLE
            VdsAgent.onSetViewVisibility(layout, View.VISIBLE)
            val style = RichTextUtils.ContentStyle()
            style.setBold(true)
            RichTextUtils.render(
                context,
                answer.title,
                0,
                style,
                findCachedView(R.id.fr_que) as FlexibleRichTextView?
            )
        } else {
            val layout = findCachedView(R.id.ll_que) as LinearLayout
            layout.visibility = View.GONE
            VdsAgent.onSetViewVisibility(layout, View.GONE)
        }
    }

    fun clearViewCache() {
        viewCache?.clear()
    }

    // Looks up a view by id once and keeps it for later calls.
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A stored null counts as a miss, so an id not found in the tree is searched again on
        // every call.
        var v = viewCache!![id]
        if (v == null) {
            v = findViewById(id)
            viewCache!![id] = v
        }
        return v
    }
}
