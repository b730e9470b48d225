/*
 * Fetches the group list for a caller-built query map and hands the checked GroupEntity wrapper to
 * a callback.
 */
package com.zenlazo.yixiaoerguo.api.presenter;

import com.zenlazo.yixiaoerguo.api2.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.GroupEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;

import java.util.HashMap;

import rx.Subscription;

public class GroupListRequests {

    public interface GroupListCallback {
        void onResult(BaseEntity<GroupEntity> result);
    }

    public static void fetchGroupList(BaseActivity baseActivity, HashMap map, GroupListCallback callback) {

        ApiService apiService = ApiClient.getInstance().createService(ApiService.class);

        // map goes to getQqGroupNumber unchanged, not through mapJsonBody, so its entries are sent
        // however that method declares them.
        Subscription subscription = apiService.getQqGroupNumber(map)
                .compose(ResultCheckTransformer.<GroupEntity>create())
                .subscribe(new ApiSubscriber<BaseEntity<GroupEntity>>(baseActivity, true) {
                    @Override
                    public void onNext(BaseEntity<GroupEntity> result) {
                        callback.onResult(result);
                    }
                });
        // The Subscription is not returned, so the activity is the only place it is handed to.
        baseActivity.addSubscription(subscription);
    }

}
