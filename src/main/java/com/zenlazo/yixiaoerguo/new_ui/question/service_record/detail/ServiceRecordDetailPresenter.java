/*
 * Loads one service record by id and passes it to the view. The request is added to the activity's
 * subscriptions and passed through the result-check transformer. onNext then unpacks the body as a
 * CourseServiceDetailEntity and sends it to showDetail, or calls showEmpty when the body is
 * missing. Errors are left to ApiSubscriber's own handling, since onError is not overridden here.
 */
package com.zenlazo.yixiaoerguo.new_ui.question.service_record.detail;

import com.zenlazo.yixiaoerguo.mvp.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.mvp.presenter.MvpPresenter;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;
import com.zenlazo.yixiaoerguo.new_beans.service_record.CourseServiceDetailEntity;

public class ServiceRecordDetailPresenter extends MvpPresenter<ServiceRecordDetailView> {

    public void loadDetail(BaseActivity activity, String id) {
        activity.addSubscription(
                ApiClient.getInstance()
                        .createService(ApiService.class)
                        .getServiceRecordDetail(id)
                        .compose(ResultCheckTransformer.create())
                        .subscribe(new ApiSubscriber<BaseEntity<CourseServiceDetailEntity>>(activity, true) {
                            @Override
                            public void onNext(BaseEntity<CourseServiceDetailEntity> baseEntity) {
                                CourseServiceDetailEntity detailEntity = baseEntity.getObjectData(CourseServiceDetailEntity.class);
                                // A null body is reported as empty rather than as an error.
                                if (null != detailEntity) {
                                    getView().showDetail(detailEntity);
                                } else {
                                    getView().showEmpty();
                                }
                            }
                        }));
    }
}
