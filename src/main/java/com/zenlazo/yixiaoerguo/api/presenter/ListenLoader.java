/*
 * Fetches course reservations for a query map and passes the response entity to a callback. The
 * request goes through ResultCheckTransformer and an ApiSubscriber bound to the activity, and the
 * subscription is handed to activity.addSubscription. Error handling is left entirely to
 * ApiSubscriber.
 */
package com.zenlazo.yixiaoerguo.api.presenter;

import com.zenlazo.yixiaoerguo.api2.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.ListenEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;

import java.util.HashMap;

public class ListenLoader {

    /**
     * Invoked only from onNext, so implementations never receive a failure signal through this
     * interface.
     */
    public interface ListenCallback {
        void onResult(BaseEntity<ListenEntity> entity);
    }

    /**
     * map goes to getCourseReservations as given. The callback runs only from onNext, so after an error a
     * caller waiting on it is never called back.
     */
    public static void loadListens(BaseActivity activity, HashMap map, ListenCallback callback) {
        activity.addSubscription(
                ApiClient.getInstance()
                        .createService(ApiService.class)
                        .getCourseReservations(map)
                        .compose(ResultCheckTransformer.create())
                        .subscribe(new ApiSubscriber<BaseEntity<ListenEntity>>(activity, true) {
                            // The entity is forwarded as received; any checks on it are left to
                            // ResultCheckTransformer upstream and to the callback.
                            @Override
                            public void onNext(BaseEntity<ListenEntity> entity) {
                                callback.onResult(entity);
                            }
                        })
        );
    }
}
