/*
 * Adds a favorite by posting the caller's map as a JSON request body and passing the server
 * response, whose data is typed only as Object, to a FavoriteCallback. It uses the same ApiClient,
 * ResultCheckTransformer, ApiSubscriber and addSubscription sequence as the other request helpers.
 */
package com.zenlazo.yixiaoerguo.api.request;

import com.zenlazo.yixiaoerguo.api4.QuestionService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.RequestBodyFactory;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;

import java.util.HashMap;

import rx.Observable;
import rx.Subscription;

public class FavoriteRequest {

    public interface FavoriteCallback {
        void onResult(BaseEntity<Object> entity);
    }

    public static void addFavorite(final BaseActivity activity, HashMap map, final FavoriteCallback callback) {
        // RequestBodyFactory.mapJsonBody turns the map into the @Body of the POST to the favorites
        // endpoint, so here the map is not sent as query parameters.
        Observable<BaseEntity<Object>> observable = ApiClient.getInstance().createService(QuestionService.class).addFavorite(RequestBodyFactory.mapJsonBody(map));
        Subscription subscription = observable.compose(ResultCheckTransformer.create()).subscribe(new ApiSubscriber<BaseEntity<Object>>(activity, true) {
            @Override
            public void onNext(BaseEntity<Object> value) {
                callback.onResult(value);
            }
        });
        activity.addSubscription(subscription);
    }

}
