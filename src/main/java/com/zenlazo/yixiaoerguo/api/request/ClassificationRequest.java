/*
 * Loads the question-bank classification configuration, which needs no parameters, and delivers
 * the result through ClassificationCallback. The call is built from the ApiClient singleton,
 * checked with ResultCheckTransformer and observed by an ApiSubscriber bound to the activity, and
 * its Subscription is stored on the activity.
 */
package com.zenlazo.yixiaoerguo.api.request;

import com.zenlazo.yixiaoerguo.api4.QuestionService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;
import com.zenlazo.yixiaoerguo.question.moudle.ClassificationsEntity;

import rx.Observable;
import rx.Subscription;

public class ClassificationRequest {

    public interface ClassificationCallback {
        void onResult(BaseEntity<ClassificationsEntity> homeDataEntity);
    }

    /**
     * The endpoint takes no query map, so the only inputs are the activity and the callback. The
     * callback is invoked only from a successful onNext.
     */
    public static void loadClassifications(final BaseActivity activity, final ClassificationCallback callback) {
        Observable<BaseEntity<ClassificationsEntity>> observable = ApiClient.getInstance().createService(QuestionService.class).getClassifications();
        Subscription subscription = observable.compose(ResultCheckTransformer.create()).subscribe(new ApiSubscriber<BaseEntity<ClassificationsEntity>>(activity, true) {
            @Override
            public void onNext(BaseEntity<ClassificationsEntity> value) {
                callback.onResult(value);
            }
        });
        activity.addSubscription(subscription);
    }

}
