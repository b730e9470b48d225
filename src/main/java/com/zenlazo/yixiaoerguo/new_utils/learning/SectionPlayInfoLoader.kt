/*
 * Fetches play information for a section by id and hands the parsed SectionPlayEntity to a
 * SectionPlayCallback. The request passes through ResultCheckTransformer and is subscribed without
 * a progress indicator, with the subscription added to the activity. On success the data is
 * converted with getObjectData. A non-null result goes to onSectionPlayLoaded; otherwise a toast
 * is shown and the callback is not invoked.
 */
package com.zenlazo.yixiaoerguo.new_utils.learning

import com.zenlazo.yixiaoerguo.api.ApiService
import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity
import com.zenlazo.yixiaoerguo.network.ApiClient
import com.zenlazo.yixiaoerguo.network.ApiSubscriber
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer
import com.zenlazo.yixiaoerguo.new_beans.SectionPlayEntity
import com.zenlazo.yixiaoerguo.utils.ToastUtils2

class SectionPlayInfoLoader {

    companion object{
        fun loadSectionPlayInfo(activity: BaseActivity,sectionId:String,callback:SectionPlayCallback) {
            activity.addSubscription(ApiClient.getInstance().createService(ApiService::class.java)
                .getSectionPlayInfo(sectionId).compose(ResultCheckTransformer.create())
                .subscribe(SectionPlayInfoSubscriber(callback,activity,activity, false)))
        }

        private class SectionPlayInfoSubscriber(
            private val callback: SectionPlayCallback,
            private val baseActivity: BaseActivity,
            context: BaseActivity,
            isShowProgress: Boolean
        ) : ApiSubscriber<BaseEntity<SectionPlayEntity>>(context, isShowProgress) {
            /**
             * Only delegates to the base subscriber, so a failed request never reaches the
             * callback and the caller must not wait on it.
             */
            override fun onError(e: Throwable?) {
                super.onError(e)
            }

            override fun onNext(t: BaseEntity<SectionPlayEntity>?) {
                super.onNext(t)
                // Same pattern as the task starter. The check smart-casts t, and getObjectData is
                // evaluated twice, once here and once on the next line.
                if(t?.getObjectData(SectionPlayEntity::class.java) != null){
                    val sectionPlayEntity = t.getObjectData(SectionPlayEntity::class.java)
                    callback.onSectionPlayLoaded(sectionPlayEntity)
                }else{
                    // Shown when the response or its converted data is null. onSectionPlayLoaded
                    // is skipped, so the callback only ever receives a non-null entity.
                    ToastUtils2.show("section数据异常")
                }
            }
        }
    }


}
