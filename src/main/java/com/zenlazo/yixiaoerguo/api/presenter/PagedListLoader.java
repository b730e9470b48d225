/*
 * Requests the address list through getAddresses with a fixed query. On success it hands the
 * untyped response entity to a callback, and error handling stays entirely with ApiSubscriber.
 */
package com.zenlazo.yixiaoerguo.api.presenter;

import com.zenlazo.yixiaoerguo.api2.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;

import java.util.HashMap;

public class PagedListLoader {

    public interface PagedListCallback {
        void onResult(BaseEntity<Object> entity);
    }

    public static void loadPagedList(BaseActivity activity, PagedListCallback callback) {
        // The query is built here, not by the caller: page 1 with length 50. Only that first page
        // is requested, and later pages cannot be reached through this method.
        HashMap<String, Object> map = new HashMap<>();
        map.put("length", 50);
        map.put("page", 1);
        activity.addSubscription(
                ApiClient.getInstance().createService(ApiService.class)
                        .getAddresses(map)
                        .compose(ResultCheckTransformer.create())
                        .subscribe(new ApiSubscriber<BaseEntity<Object>>(activity, true) {

                            @Override
                            public void onNext(BaseEntity<Object> entity) {
                                callback.onResult(entity);
                            }
                        })
        );
    }
}
