/*
 * Fetches the user's default address from the API service and returns the parsed response through
 * a callback. The request's subscription is registered on the given activity. On success the
 * callback gets the body; on error it gets null after the base error handling has run.
 */
package com.zenlazo.yixiaoerguo.ad.repo;

import com.zenlazo.yixiaoerguo.api.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.AddressEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;

public class AddressPresenter {

    /**
     * Receives the result of loadAddress; a null body means the request failed.
     */
    public interface AddressCallback {
        void onResult(BaseEntity<AddressEntity> body);
    }

    public static void loadAddress(BaseActivity activity, AddressCallback callback) {
        activity.addSubscription(ApiClient.getInstance().createService(ApiService.class)
                .getDefaultAddress()
                .compose(ResultCheckTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<AddressEntity>>(activity, true) {
                    @Override
                    public void onNext(BaseEntity<AddressEntity> body) {
                        callback.onResult(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base error handling runs first. Null then tells the caller that no
                        // address arrived, so callers must null-check before reading the body.
                        super.onError(e);
                        callback.onResult(null);
                    }
                }));
    }
}
