/*
 * Binds exercise groups to item_question_group rows, showing the name, paper count, up to three
 * circular avatars, learner count and an outlined answer button. Taps on that button go to the
 * single listener registered through setOnItemChildClickListener, along with the row's item.
 */
package com.zenlazo.yixiaoerguo.new_ui.main.question_bank

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.question.moudle.ExercisesExisEntity
import com.zenlazo.yixiaoerguo.utils.CircleTransform
import com.zenlazo.yixiaoerguo.utils.ImageLoader
import com.zenlazo.yixiaoerguo.utils.ViewUtils

class QuestionBankAdapter :
    BaseQuickAdapter<ExercisesExisEntity.BaseExercise, BaseViewHolder>(R.layout.item_question_group, null) {

    /**
     * Read only when a button is tapped, so a listener set after rows are bound still gets their
     * clicks; while null, taps do nothing.
     */
    private var onItemChildClickListener: OnItemChildClickListener? = null

    /**
     * A null item leaves the row's views untouched.
     */
    override fun convert(helper: BaseViewHolder, data: ExercisesExisEntity.BaseExercise?) {
        if (data == null) return
        val name = helper.getView<TextView>(R.id.name)
        val sketch = helper.getView<TextView>(R.id.sketch)
        val headOne = helper.getView<ImageView>(R.id.head_one)
        val headTwo = helper.getView<ImageView>(R.id.head_two)
        val headThree = helper.getView<ImageView>(R.id.head_three)
        val joinNum = helper.getView<TextView>(R.id.join_num)
        val answerBtn = helper.getView<TextView>(R.id.answer_btn)
        ViewUtils.setStrokeBackground(answerBtn, "#DDDDDD", 1, "#FFFFFF", 23f)

        name.text = data.name
        sketch.text = "${data.examinationNum}套试卷"

        // Cleared first because views are recycled: an item with one URL would otherwise keep the
        // previous item's second and third avatars.
        headOne.setImageDrawable(null)
        headTwo.setImageDrawable(null)
        headThree.setImageDrawable(null)
        // Only the first three avatars are shown
        data.avatarImageUrls?.forEachIndexed { index, s ->
            when (index) {
                // A null URL leaves its slot empty, so [a, null, c] fills only the first and third
                // heads; indexes past 2 match no branch.
                0 -> {
                    s?.let {
                        ImageLoader.load(it, headOne, CircleTransform(mContext))
                    }
                }
                1 -> {
                    s?.let {
                        ImageLoader.load(it, headTwo, CircleTransform(mContext))
                    }
                }
                2 -> {
                    s?.let {
                        ImageLoader.load(it, headThree, CircleTransform(mContext))
                    }
                }
            }

        }
        joinNum.text = "${data.answerNumber}人正在学"

        // Set again on every bind so the click sends this item, not one previously bound to the
        // recycled view.
        answerBtn.setOnClickListener {
            onItemChildClickListener?.onItemChildClick(data)
        }
    }

    /**
     * Replaces any earlier listener.
     */
    fun setOnItemChildClickListener(listener: OnItemChildClickListener) {
        onItemChildClickListener = listener
    }

    interface OnItemChildClickListener {
        fun onItemChildClick(bean: ExercisesExisEntity.BaseExercise)
    }
}
