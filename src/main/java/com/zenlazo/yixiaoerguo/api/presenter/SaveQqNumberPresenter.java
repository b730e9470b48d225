/*
 * Saves a QQ group entry for the user and reports nothing back to the caller. On success it logs
 * the response and posts an EventPoster event, so other code learns of the save through that event
 * rather than through a callback.
 */
package com.zenlazo.yixiaoerguo.api.presenter;

import android.util.Log;

import com.zenlazo.yixiaoerguo.api2.ApiService;
import com.zenlazo.yixiaoerguo.event.EventPoster;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.RequestBodyFactory;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;

import java.util.HashMap;

public class SaveQqNumberPresenter {
    private static final String TAG = "SaveQQNumberPresenter";

    public static void saveQqNumber(BaseActivity activity,HashMap params){
        // The subscriber is created with false, while every other presenter here passes true. With
        // no callback, failures are handled only inside ApiSubscriber.
        activity.addSubscription(ApiClient.getInstance()
                .createService(ApiService.class)
                .saveQqNumber(RequestBodyFactory.mapJsonBody(params))
                .compose(ResultCheckTransformer.<Object>create())
                .subscribe(new ApiSubscriber<BaseEntity<Object>>(activity, false) {

            @Override
            public void onNext(BaseEntity<Object> baseEntity) {
                Log.d(TAG, "onNext: "+baseEntity.toString());
               // A new EventPoster is created for each success, and post is called with no
               // arguments.
               new EventPoster().post();
            }
        }));
    }

}
