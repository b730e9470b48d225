/*
 * Wraps three gift requests: submitting a register-gift form, reading the register gift, and
 * reading the new-user gift image. Each method builds an ApiService from the ApiClient singleton,
 * runs the call through ResultCheckTransformer, subscribes with an ApiSubscriber bound to the
 * activity, and hands the subscription to activity.addSubscription. Each method reports to its own
 * callback type, with the entity on onNext or null once super.onError has run, so callers must
 * treat null as failure.
 */
package com.zenlazo.yixiaoerguo.api.presenter;

import com.zenlazo.yixiaoerguo.api2.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.home.moudle.GiftEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.NewUserGiftEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.RequestBodyFactory;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;

import java.util.HashMap;

public class GiftLoader {

    /**
     * Callback for submitData; the response body is untyped, so callers get only a BaseEntity of
     * Object.
     */
    public interface SubmitCallback {
        void onResult(BaseEntity<Object> entity);
    }

    public interface GiftCallback {
        void onResult(BaseEntity<GiftEntity> entity);
    }

    public interface NewUserGiftCallback {
        void onResult(BaseEntity<NewUserGiftEntity> entity);
    }

    /**
     * The map is turned into a JSON request body by RequestBodyFactory.mapJsonBody before being
     * sent to receiveRegisterGift; on failure the callback gets null after the base error
     * handling.
     */
    public static void submitData(BaseActivity activity, HashMap map, SubmitCallback callback) {
        activity.addSubscription(
                ApiClient.getInstance()
                        .createService(ApiService.class)
                        .receiveRegisterGift(RequestBodyFactory.mapJsonBody(map))
                        .compose(ResultCheckTransformer.create())
                        .subscribe(new ApiSubscriber<BaseEntity<Object>>(activity, true) {

                            @Override
                            public void onError(Throwable throwable) {
                                super.onError(throwable);
                                callback.onResult(null);
                            }

                            @Override
                            public void onNext(BaseEntity<Object> entity) {
                                callback.onResult(entity);
                            }
                        })
        );
    }

    /**
     * Takes no request parameters; unlike the other two methods here, it passes false as the
     * ApiSubscriber flag.
     */
    public static void loadGift(BaseActivity activity, GiftCallback callback) {
        activity.addSubscription(
                ApiClient.getInstance()
                        .createService(ApiService.class)
                        .getRegisterGift()
                        .compose(ResultCheckTransformer.create())
                        .subscribe(new ApiSubscriber<BaseEntity<GiftEntity>>(activity, false) {

                            @Override
                            public void onError(Throwable error) {
                                // Calling super first keeps the base error handling; the null that
                                // follows tells the caller the gift could not be loaded.
                                super.onError(error);
                                callback.onResult(null);
                            }

                            @Override
                            public void onNext(BaseEntity<GiftEntity> entity) {
                                callback.onResult(entity);
                            }
                        })
        );
    }

    /**
     * Requests the new-user gift image with no parameters; on error the callback gets null after
     * the base handler runs.
     */
    public static void loadNewUserGift(BaseActivity activity, NewUserGiftCallback callback) {
        activity.addSubscription(
                ApiClient.getInstance()
                        .createService(ApiService.class)
                        .getNewUserGiftImage()
                        .compose(ResultCheckTransformer.create())
                        .subscribe(new ApiSubscriber<BaseEntity<NewUserGiftEntity>>(activity, true) {

                            @Override
                            public void onError(Throwable throwable) {
                                super.onError(throwable);
                                callback.onResult(null);
                            }

                            @Override
                            public void onNext(BaseEntity<NewUserGiftEntity> entity) {
                                callback.onResult(entity);
                            }
                        })
        );
    }
}
