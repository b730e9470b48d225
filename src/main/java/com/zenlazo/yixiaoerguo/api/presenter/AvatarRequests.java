/*
 * Changes the user's avatar by chaining an image upload into a profile update, and separately
 * updates other profile fields from a map. Both paths end with a UserEntity result checked by
 * ResultCheckTransformer and delivered through a callback, with the Subscription registered on the
 * activity. The avatar chain keeps the uploaded image URL in a static field between the flatMap
 * step and onNext, because onNext only receives the update response.
 */
package com.zenlazo.yixiaoerguo.api.presenter;

import com.zenlazo.yixiaoerguo.api2.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.UploadImageEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.UserEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.RequestBodyFactory;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;

public class AvatarRequests {

    /**
     * Static and shared by every uploadAvatar call. It is written in the flatMap step and read in
     * onNext, so it holds the URL from the latest upload to reach flatMap.
     */
    private static String avatarUrl;

    public interface AvatarCallback {
        void onResult(String url, BaseEntity<UserEntity> result);
    }

    // Uploads the image first, then stores its URL as the user's avatar.
    public static void uploadAvatar(BaseActivity baseActivity, MultipartBody.Part part, AvatarCallback callback) {
        final ApiService apiService = ApiClient.getInstance().createService(ApiService.class);
        final HashMap<String, RequestBody> requestBodyMap = new HashMap<>();
        // The upload carries a type part with the plain-text value avatar alongside the image
        // part.
        requestBodyMap.put("type", RequestBody.create(MediaType.parse("text/plain"), "avatar"));

        Subscription subscription = apiService
                .uploadImage(part, requestBodyMap)
                .flatMap(new Func1<BaseEntity<UploadImageEntity>, Observable<BaseEntity<UserEntity>>>() {
                    @Override
                    public Observable<BaseEntity<UserEntity>> call(BaseEntity<UploadImageEntity> result) {
                        HashMap<String, Object> params = new HashMap<>();
                        // Appending an empty string yields a String; if getUrl returns null, the
                        // stored value is the text null rather than a null reference.
                        avatarUrl = result.getObjectData(UploadImageEntity.class).getUrl() + "";
                        params.put("avatarImageUrl", avatarUrl);
                        return apiService.updateUser(RequestBodyFactory.mapJsonBody(params));
                    }
                })
                .compose(ResultCheckTransformer.<UserEntity>create())
                .subscribe(new ApiSubscriber<BaseEntity<UserEntity>>(baseActivity, true) {
                    @Override
                    public void onNext(BaseEntity<UserEntity> result) {
                        callback.onResult(avatarUrl, result);
                    }
                });

        baseActivity.addSubscription(subscription);
    }

    public interface UserCallback {
        void onResult(BaseEntity<UserEntity> result);
    }

    public static void changeUserInfo(BaseActivity activity, HashMap params, UserCallback callback) {
        ApiService apiService = ApiClient.getInstance().createService(ApiService.class);

        Subscription subscription = apiService.updateUser(RequestBodyFactory.mapJsonBody(params))
                .compose(ResultCheckTransformer.<UserEntity>create())
                .subscribe(new ApiSubscriber<BaseEntity<UserEntity>>(activity, true) {
                    @Override
                    public void onNext(BaseEntity<UserEntity> result) {
                        callback.onResult(result);
                    }
                });

        activity.addSubscription(subscription);
    }
}
