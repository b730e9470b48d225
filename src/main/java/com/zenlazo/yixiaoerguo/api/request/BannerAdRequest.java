/*
 * Requests advertisement banners with the caller's query map and passes the checked response to a
 * BannerAdCallback. It follows the same sequence as the other request helpers: a service from
 * ApiClient, then ResultCheckTransformer, then an ApiSubscriber bound to the activity, then a
 * subscription registered with the activity.
 */
package com.zenlazo.yixiaoerguo.api.request;

import com.zenlazo.yixiaoerguo.api4.QuestionService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;
import com.zenlazo.yixiaoerguo.question.moudle.BannerAdEntity;

import java.util.HashMap;

import rx.Observable;
import rx.Subscription;

public class BannerAdRequest {

    public interface BannerAdCallback {
        void onResult(BaseEntity<BannerAdEntity.ListBean> homeDataEntity);
    }

    /**
     * Error handling is left to ApiSubscriber; the callback fires only from onNext and never
     * receives null from this method.
     */
    public static void loadBannerAds(final BaseActivity activity, HashMap map, final BannerAdCallback callback) {
        Observable<BaseEntity<BannerAdEntity.ListBean>> observable = ApiClient.getInstance().createService(QuestionService.class).getAdvertisements(map);
        Subscription subscription = observable.compose(ResultCheckTransformer.create()).subscribe(new ApiSubscriber<BaseEntity<BannerAdEntity.ListBean>>(activity, true) {

            @Override
            public void onNext(BaseEntity<BannerAdEntity.ListBean> value) {
                callback.onResult(value);
            }
        });
        activity.addSubscription(subscription);
    }
}
