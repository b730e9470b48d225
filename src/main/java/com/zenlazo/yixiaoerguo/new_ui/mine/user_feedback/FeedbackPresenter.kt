/*
 * Runs the feedback screen: it posts the feedback form, fetches the question labels and keeps a
 * single-choice selection among those labels, reporting each result through the view. Both network
 * calls build a service from ApiClient and pass the response through ResultCheckTransformer. They
 * then register the subscription with the activity that was passed in. Label selection keeps its
 * state between calls in lastLabelSelectedPos, which holds an adapter position, so it relies on
 * the adapter's item order staying the same from one call to the next.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.user_feedback

import com.zenlazo.yixiaoerguo.mvp.ApiService
import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity
import com.zenlazo.yixiaoerguo.mvp.presenter.ImageCompressPresenter
import com.zenlazo.yixiaoerguo.network.ApiClient
import com.zenlazo.yixiaoerguo.network.ApiSubscriber
import com.zenlazo.yixiaoerguo.network.RequestBodyFactory
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer
import com.zenlazo.yixiaoerguo.new_beans.AnsQuestionLabel
import com.zenlazo.yixiaoerguo.new_pop.question_label.QuestionLabelFilterAdapter
import com.zenlazo.yixiaoerguo.utils.LogUtils

class FeedbackPresenter : ImageCompressPresenter<FeedbackView>() {
    /** 上次选中的标签位置，初始化为-1，没选择则不传标签  */
    private var lastLabelSelectedPos = -1

    fun submitFeedback(baseActivity: BaseActivity, map: HashMap<String, Any>) {
        // The caller's form map is sent unchanged as a JSON request body, so its keys and values
        // decide what the server receives.
        val call = ApiClient.getInstance().createService(ApiService::class.java)
            .postFeedback(RequestBodyFactory.mapJsonBody(map))
        baseActivity.addSubscription(call.compose(ResultCheckTransformer.create<Any>())
            .subscribe(object : ApiSubscriber<BaseEntity<Any>>(baseActivity, true) {
                override fun onCompleted() {
                }

                override fun onNext(anyBaseEntity: BaseEntity<Any>?) {
                    super.onNext(anyBaseEntity)
                    // Success is reported only from onNext; onCompleted is overridden as empty, so
                    // nothing else happens after the response.
                    view.onSubmitSuccess()
                }
            }))
    }

    /** 直接先显示加载框  */
    fun showLoading() {
        // This only asks the view to open the photo picker; no request or loading work starts
        // here.
        view.showPhotoPicker()
    }

    /**
     * 选择标签，更新选中或取消其他选中
     *
     * @param quesLabelAdapter 标签适配器
     * @param pos              选中的位置
     */
    fun selectLabel(quesLabelAdapter: QuestionLabelFilterAdapter, pos: Int) {
        val label = quesLabelAdapter.getItem(pos)
        // A tap on a label that is already selected changes nothing: the popup stays open and the
        // stored position keeps its value. A null item at pos is ignored the same way.
        if (label != null && !label.isSelected) { // 已选中的标签不再处理
            if (lastLabelSelectedPos >= 0) { // 已经选择了的，需要取消
                val lastSelectedLabel = quesLabelAdapter.getItem(lastLabelSelectedPos)
                if (lastSelectedLabel != null) {
                    lastSelectedLabel.isSelected = false
                    // The old label is cleared and redrawn before the new one is marked, so at
                    // most one label shows as selected. For example, with 2 stored and pos 5, item
                    // 2 becomes false, item 5 becomes true and 5 is stored.
                    view.refreshQuesLabel( lastSelectedLabel,lastLabelSelectedPos)
                }
            }
            // 更新自己选中
            label.isSelected = true
            view.refreshQuesLabel(label,pos)
            view.dismissQuesLabelPopup()
            lastLabelSelectedPos = pos // 更新位置
            LogUtils.log("单选--标签名=" + label.name + "---选中位置=" + pos)
        }
    }

    fun loadQuestionLabels(baseActivity: BaseActivity, isShouldShowPop: Boolean) {
        val call = ApiClient.getInstance().createService(
            ApiService::class.java
        ).questionLabels
        baseActivity.addSubscription(call.compose(ResultCheckTransformer.create<AnsQuestionLabel>())
            .subscribe(object :
                ApiSubscriber<BaseEntity<AnsQuestionLabel>>(baseActivity, false) {
                override fun onCompleted() {}
                override fun onNext(labelBaseEntity: BaseEntity<AnsQuestionLabel>?) {
                    super.onNext(labelBaseEntity)
                    val ansLabels = labelBaseEntity?.getArrayData(
                        AnsQuestionLabel::class.java
                    )
                    if (ansLabels != null) {
                        // An empty list is treated like a missing one: the label container stays
                        // hidden and the view gets no labels.
                        val labels = if (ansLabels.isNotEmpty())ansLabels  else null
                        if (labels != null) {
                            view.showQuesLabelContainer()
                            // isShouldShowPop is passed through untouched, so the caller decides
                            // whether the label popup opens once the labels arrive.
                            view.updateQuesLabels(labels ,isShouldShowPop)
                        }
                    }
                }
            }))
    }
}
