/*
 * Deletes, adds and updates addresses under the logistics path through the api2 ApiService,
 * handing each checked result to a callback. Delete and update build the resource path from the
 * address id, while add and update send the parameter map as a body. All three check the result
 * with ResultCheckTransformer, pass true to ApiSubscriber and register the Subscription with the
 * activity.
 */
package com.zenlazo.yixiaoerguo.api.presenter;

import com.zenlazo.yixiaoerguo.api2.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.RequestBodyFactory;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;

import java.util.HashMap;

import rx.Subscription;

public class AddressRequests {

    public interface AddressDeleteCallback {
        void onResult(BaseEntity<Object> result);
    }

    public static void deleteAddress(BaseActivity activity, String id, AddressDeleteCallback callback) {
        // The id is appended as is, so id "42" gives "/api/logistics/addresses/42"; updateAddress
        // builds the same path form.
        String path = "/api/logistics/addresses/" + id;

        ApiService apiService = ApiClient.getInstance().createService(ApiService.class);
        // deleteUrl takes the full path rather than a fixed endpoint, and the Object type means
        // the callback gets the checked wrapper with no specific payload type.
        Subscription subscription = apiService.deleteUrl(path)
                .compose(ResultCheckTransformer.<Object>create())
                .subscribe(new ApiSubscriber<BaseEntity<Object>>(activity, true) {
                    @Override
                    public void onNext(BaseEntity<Object> result) {
                        callback.onResult(result);
                    }
                });

        activity.addSubscription(subscription);
    }

    public interface AddressAddCallback {
        void onResult(BaseEntity<Object> result);
    }

    /**
     * params is a raw HashMap, so keys and values of any type reach the body builder without a
     * compile-time check.
     */
    public static void addAddress(BaseActivity activity, HashMap params, AddressAddCallback callback) {
        ApiService apiService = ApiClient.getInstance().createService(ApiService.class);
        Subscription subscription = apiService.addAddress(RequestBodyFactory.mapJsonBody(params))
                .compose(ResultCheckTransformer.<Object>create())
                .subscribe(new ApiSubscriber<BaseEntity<Object>>(activity, true) {
                    @Override
                    public void onNext(BaseEntity<Object> result) {
                        callback.onResult(result);
                    }
                });

        activity.addSubscription(subscription);
    }

    public interface AddressUpdateCallback {
        void onResult(BaseEntity<Object> result);
    }

    public static void updateAddress(BaseActivity activity, String id, HashMap params, AddressUpdateCallback callback) {
        String path = "/api/logistics/addresses/" + id;

        ApiService apiService = ApiClient.getInstance().createService(ApiService.class);
        // Both the id path and the map body go to putUrlWithData. This combines the path form of
        // deleteAddress with the body form of addAddress.
        Subscription subscription = apiService.putUrlWithData(path, RequestBodyFactory.mapJsonBody(params))
                .compose(ResultCheckTransformer.<Object>create())
                .subscribe(new ApiSubscriber<BaseEntity<Object>>(activity, true) {
                    @Override
                    public void onNext(BaseEntity<Object> result) {
                        callback.onResult(result);
                    }
                });

        activity.addSubscription(subscription);
    }

}
