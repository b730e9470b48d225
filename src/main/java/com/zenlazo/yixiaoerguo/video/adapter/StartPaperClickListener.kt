/*
 * Handles a click on a paper row's button. A disabled style shows its subtitle as a toast and
 * stops there. Otherwise it asks StartDoRequest to start the paper as a normal attempt, takes the
 * record id from the response, and passes it to PapersAdapter.openPaperQuestions together with the
 * paper's examState and the row's current position.
 */
package com.zenlazo.yixiaoerguo.video.adapter

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.zenlazo.yixiaoerguo.api.request.StartDoRequest
import com.zenlazo.yixiaoerguo.evaluation.state.ReviewStateStyles
import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity
import com.zenlazo.yixiaoerguo.new_beans.PaperData
import com.zenlazo.yixiaoerguo.new_enum.PaperDoType
import com.zenlazo.yixiaoerguo.question.moudle.StartDoEntity
import com.zenlazo.yixiaoerguo.utils.ToastUtils2
import java.util.HashMap

/**
 * All four values are captured when the row is bound.
 */
internal class StartPaperClickListener(private val paper: PaperData, private val style: ReviewStateStyles.StateStyle, private val adapter: PapersAdapter, private val holder: BaseViewHolder) : View.OnClickListener {

    override fun onClick(v: View) {


        if (!style.enabled) {
            ToastUtils2.show(style.subtitle)
            return
        }

        // The map accepts null values, so a null paper id is passed on as it is.
        val parms = HashMap<String, Any?>()

        //  考试id
        parms["paperId"] = paper.id
        parms["disciplineId"] = ""
        parms["type"] = PaperDoType.NORMAL_DO.type

        /**
         *  开始做考试
         */
        StartDoRequest.startDo(adapter.context as BaseActivity, parms, object : StartDoRequest.StartDoCallback {
            override fun onLoaded(entity: BaseEntity<StartDoEntity>?) {
                // Without a StartDoEntity in the response, nothing further happens.
                if (entity?.getObjectData(StartDoEntity::class.java) != null) {
                    val obj = entity.getObjectData(StartDoEntity::class.java)
                    // The new record id becomes the paperRecordId used to load the questions.
                    // adapterPosition is -1 if the row was removed before the response arrived.
                    val recordId = obj.id
                    //  跳转开始做题
                    adapter.openPaperQuestions(paper.examState, recordId, holder.adapterPosition)
                }
            }

        })
    }
}
