/*
 * Loads the data for sharing a learning report: it fetches the current user, then uses that user's
 * id to request the share data together with a second user fetch. The two responses are zipped
 * into a ShareBundle, and its init block writes both of them into the presenter's fields. The
 * subscriber's onNext then reads those fields, not its argument, and passes a
 * LearnReportShareModel with the report, avatar URL and nickname to the view. requestShareReport
 * is the entry point; it calls loadShareData once the first user response arrives.
 */
package com.zenlazo.yixiaoerguo.new_ui.learn_report

import com.zenlazo.yixiaoerguo.api2.ApiService
import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity
import com.zenlazo.yixiaoerguo.mine.moudle.UserEntity
import com.zenlazo.yixiaoerguo.mvp.presenter.MvpPresenter
import com.zenlazo.yixiaoerguo.network.ApiSubscriber
import com.zenlazo.yixiaoerguo.network.HttpMethods
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer
import com.zenlazo.yixiaoerguo.new_beans.LearnReportShareDataEntity
import com.zenlazo.yixiaoerguo.new_beans.LearnReportShareModel
import rx.Observable
import rx.functions.Func2

/**
 * Both fields are written only by ShareBundle's init and read in the onNext of loadShareData, so
 * they hold the most recently zipped pair of responses.
 */
class LearnReportPresenter : MvpPresenter<LearnReportView>() {
    //缓存的用户信息
    private var userEntity: BaseEntity<UserEntity>? = null
    // 最终数据的异步结果
    private var learnReportShareDataEntity: BaseEntity<LearnReportShareDataEntity?>? = null



    /**
     * 请求分享数据
     */
    fun requestShareReport(activity: BaseActivity) {
        val service = HttpMethods.getInstance().createService(ApiService::class.java)
        activity.addSubscription(
            service.currentUser
                .compose(ResultCheckTransformer.create())
                .subscribe(object : ApiSubscriber<BaseEntity<UserEntity>>(activity, true) {
                    // The local userEntity shadows the cached field and does not update it; only
                    // the id is used, and it is passed on as courseId.
                    override fun onNext(entity: BaseEntity<UserEntity>) {
                        val userEntity = entity.getObjectData(
                            UserEntity::class.java
                        )
                        val courseId = userEntity.id

                        //以用户id请求分享数据
                        loadShareData(courseId, activity)
                    }
                })
        )
    }

    /**
     * 根据课程id请求分享数据
     */
    fun loadShareData(courseId: String, activity: BaseActivity) {
        val service = HttpMethods.getInstance().createService(ApiService::class.java)

        //请求数据会有两个结果，一个是用户信息，一个是报告分享数据，统一处理
        val shareBundleObservable: Observable<ShareBundle> = Observable
            .zip(
                service.getCurrentUser()
                    .compose(ResultCheckTransformer.create()),
                service.getLearnReportShare("https://api.app.example/api/courses/papers/report/share/" + courseId)
                    .compose(ResultCheckTransformer.create()),
                object : Func2<BaseEntity<UserEntity>, BaseEntity<LearnReportShareDataEntity?>, ShareBundle> {
                    // zip calls this only once both requests have emitted, so a failure in either
                    // one reaches onError instead of here.
                    override fun call(
                        userEntityBaseEntity: BaseEntity<UserEntity>,
                        learnReportShareDataEntity: BaseEntity<LearnReportShareDataEntity?>
                    ): ShareBundle {
                        // Building the bundle is what stores both responses into the presenter's
                        // fields; onNext depends on this having run first.
                        return ShareBundle(userEntityBaseEntity, learnReportShareDataEntity)
                    }
                })

        // The subscriber is built and registered through mView cast to BaseActivity, so the view
        // must be a BaseActivity when this runs.
        val subscription = shareBundleObservable.subscribe(object :
            ApiSubscriber<Any?>(mView as BaseActivity, true) {
            // This adds nothing beyond ApiSubscriber's own error handling.
            override fun onError(e: Throwable) {
                super.onError(e)
            }

            // The emitted value o is ignored; the data comes from the fields set when the
            // ShareBundle was built.
            override fun onNext(o: Any?) {
                var userEntity: UserEntity? = null
                var learnReportShareDataEntity: LearnReportShareDataEntity? = null
                if (this@LearnReportPresenter.userEntity != null) {
                    userEntity =
                        this@LearnReportPresenter.userEntity!!.getObjectData(UserEntity::class.java)
                }
                if (this@LearnReportPresenter.learnReportShareDataEntity != null) {
                    learnReportShareDataEntity = this@LearnReportPresenter.learnReportShareDataEntity
                        ?.getObjectData(LearnReportShareDataEntity::class.java)
                }

                // If either object is missing, the view is not called and nothing is shown for
                // this response.
                if (learnReportShareDataEntity != null && userEntity != null) {
                    val avatar = userEntity.avatar
                    val avatarUrl = avatar.url
                    val nickname = userEntity.nickname
                    mView?.showLearnReportShare(
                        LearnReportShareModel(
                            learnReportShareDataEntity,
                            avatarUrl,
                            nickname
                        )
                    )
                }
            }
        })
        (mView as BaseActivity).addSubscription(subscription)
    }

    /**
     * This is an inner class so that its init block can write the outer presenter's fields.
     */
    inner class ShareBundle(
        userEntity: BaseEntity<UserEntity>,
        learnReportShareDataEntity: BaseEntity<LearnReportShareDataEntity?>
    ) {
        init {
            this@LearnReportPresenter.userEntity = userEntity
            this@LearnReportPresenter.learnReportShareDataEntity = learnReportShareDataEntity
        }
    }



}
