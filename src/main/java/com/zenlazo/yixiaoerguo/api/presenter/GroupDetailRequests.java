/*
 * Fetches one group's detail by number from a versioned path and hands the checked
 * GroupEntity.ListBean wrapper to a callback, registering the Subscription with the activity.
 */
package com.zenlazo.yixiaoerguo.api.presenter;

import com.zenlazo.yixiaoerguo.api2.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.GroupEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;

import rx.Subscription;

public class GroupDetailRequests {

    public interface GroupDetailCallback {
        void onResult(BaseEntity<GroupEntity.ListBean> result);
    }

    public static void fetchGroupDetail(BaseActivity baseActivity, String num, GroupDetailCallback callback) {

        // num sits between the fixed prefix and the /v2 suffix, so num "5" yields a path ending in
        // "/5/v2".
        String url = "/api/qqgroups/" + num + "/v2";

        ApiService apiService = ApiClient.getInstance().createService(ApiService.class);

        Subscription subscription = apiService.getGroupList(url)
                .compose(ResultCheckTransformer.<GroupEntity.ListBean>create())
                .subscribe(new ApiSubscriber<BaseEntity<GroupEntity.ListBean>>(baseActivity, false) {
                    @Override
                    public void onNext(BaseEntity<GroupEntity.ListBean> result) {
                        callback.onResult(result);
                    }
                });

        baseActivity.addSubscription(subscription);
    }

}
