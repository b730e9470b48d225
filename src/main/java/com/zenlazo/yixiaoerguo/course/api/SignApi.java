/*
 * Wraps the sign-in requests: reading sign info, signed dates and sign records, posting a sign-in,
 * and fetching share data. Each method builds the service from ApiClient, composes
 * ResultCheckTransformer, subscribes with an ApiSubscriber created with false, and registers the
 * subscription on the activity. Results pass unchanged to the matching callback interface, and
 * only from onNext, so no callback fires on failure. The methods are static and independent; none
 * needs another to have run first.
 */
package com.zenlazo.yixiaoerguo.course.api;

import com.zenlazo.yixiaoerguo.api5.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.RequestBodyFactory;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;
import com.zenlazo.yixiaoerguo.question.moudle.ShareEntity;
import com.zenlazo.yixiaoerguo.video.moudle.SignDatesEntity;
import com.zenlazo.yixiaoerguo.video.moudle.SignInfoEntity;
import com.zenlazo.yixiaoerguo.video.moudle.SignRecordEntity;

import java.util.HashMap;

public class SignApi {
    public interface SignInfoCallback { void onResult(BaseEntity<SignInfoEntity> result); }
    public interface SignDatesCallback { void onResult(BaseEntity<SignDatesEntity> result); }
    public interface SignRecordCallback { void onResult(BaseEntity<SignRecordEntity> result); }
    public interface ShareCallback { void onResult(BaseEntity<ShareEntity> result); }
    /**
     * Used by signIn, whose response payload is left untyped as Object.
     */
    public interface ObjectCallback { void onResult(BaseEntity<Object> result); }

    /**
     * Takes no request parameters; getSignDates below follows the same pattern with its own
     * endpoint.
     */
    public static void getSignInfo(BaseActivity activity, SignInfoCallback callback) {
        activity.addSubscription(ApiClient.getInstance()
                .createService(ApiService.class).getSignInfo()
                .compose(ResultCheckTransformer.<SignInfoEntity>create())
                .subscribe(new ApiSubscriber<BaseEntity<SignInfoEntity>>(activity, false) {
                    @Override public void onNext(BaseEntity<SignInfoEntity> result) {
                        callback.onResult(result);
                    }
                }));
    }

    public static void getSignDates(BaseActivity activity, SignDatesCallback callback) {
        activity.addSubscription(ApiClient.getInstance()
                .createService(ApiService.class).getSignDates()
                .compose(ResultCheckTransformer.<SignDatesEntity>create())
                .subscribe(new ApiSubscriber<BaseEntity<SignDatesEntity>>(activity, false) {
                    @Override public void onNext(BaseEntity<SignDatesEntity> result) {
                        callback.onResult(result);
                    }
                }));
    }

    public static void signIn(BaseActivity activity, ObjectCallback callback) {
        // postSign receives a body from RequestBodyFactory.emptyJsonBody, so the sign-in carries
        // no caller data. The response payload is typed as Object and passed through without being
        // read.
        activity.addSubscription(ApiClient.getInstance()
                .createService(ApiService.class).postSign(RequestBodyFactory.emptyJsonBody())
                .compose(ResultCheckTransformer.<Object>create())
                .subscribe(new ApiSubscriber<BaseEntity<Object>>(activity, false) {
                    @Override public void onNext(BaseEntity<Object> result) {
                        callback.onResult(result);
                    }
                }));
    }

    /**
     * This is the only request in this class that takes caller params, which are passed unchanged
     * to getSignRecord.
     */
    public static void getSignRecords(BaseActivity activity, HashMap params,
                                      SignRecordCallback callback) {
        activity.addSubscription(ApiClient.getInstance()
                .createService(ApiService.class).getSignRecord(params)
                .compose(ResultCheckTransformer.<SignRecordEntity>create())
                .subscribe(new ApiSubscriber<BaseEntity<SignRecordEntity>>(activity, false) {
                    @Override public void onNext(BaseEntity<SignRecordEntity> result) {
                        callback.onResult(result);
                    }
                }));
    }

    /**
     * Calls the service's getSignShare; the result arrives as a ShareEntity through ShareCallback.
     */
    public static void getShareList(BaseActivity activity, ShareCallback callback) {
        // As with the other calls, the callback receives the whole BaseEntity, not the unwrapped
        // payload.
        activity.addSubscription(ApiClient.getInstance()
                .createService(ApiService.class).getSignShare()
                .compose(ResultCheckTransformer.<ShareEntity>create())
                .subscribe(new ApiSubscriber<BaseEntity<ShareEntity>>(activity, false) {
                    @Override public void onNext(BaseEntity<ShareEntity> result) {
                        callback.onResult(result);
                    }
                }));
    }
}
