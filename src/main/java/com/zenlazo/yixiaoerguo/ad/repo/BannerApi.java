/*
 * Loads banner ads in two modes. loadBanner keeps a cached copy of the last good response and
 * offers a retry dialog. loadBannerQuietly only reports success or null. In loadBanner, onNext
 * writes the cache under the key "banner", and onError reads it back. If that key has never been
 * written, onError falls back to the dialog. The dialog's retry button calls loadBanner again,
 * which starts the whole sequence over with a new dialog and a new subscription.
 */
package com.zenlazo.yixiaoerguo.ad.repo;

import android.content.DialogInterface;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenlazo.yixiaoerguo.api.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.home.moudle.BannerAdEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;
import com.zenlazo.yixiaoerguo.utils.CacheManager2;
import com.zenlazo.yixiaoerguo.widget.CustomAlertDialog;

import java.util.Map;

public class BannerApi {

    public interface BannerCallback {
        void onLoaded(BaseEntity<BannerAdEntity> response);
    }

    /**
     * Public entry point. The retry button also comes back here, so each retry rebuilds the
     * dialog.
     */
    public static void loadBanner(BaseActivity activity, Map<String, Object> params, final BannerCallback callback) {
        loadBannerWithRetry(activity, params, callback);
    }

    private static void loadBannerWithRetry(BaseActivity activity, Map<String, Object> params, final BannerCallback callback) {
        // The dialog is built before the request so that both onError and an empty onNext can show
        // the same instance.
        final CustomAlertDialog alertDialog = new CustomAlertDialog.Builder(activity)
                .setTitle("网络状态不佳")
                .setMessage("网络请求失败，请重试")
                .setPositiveButton("重新请求", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        // Forwards the click to the GrowingIO agent before the app's own handling.
                        VdsAgent.onClick(this, dialog, which);
                        // Retries with the same params and callback. There is no retry limit, so
                        // the user can retry as often as the request keeps failing.
                        loadBanner(activity, params, callback);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the analytics call runs here; no request is made and the callback
                        // is not called again.
                        VdsAgent.onClick(this, dialog, which);
                    }
                })
                .create();
        // The dialog cannot be cancelled, so the user must choose retry or cancel.
        alertDialog.setCancelable(false);
        activity.addSubscription(
                ApiClient.getInstance().createService(ApiService.class).getBannerAds(params)
                        .compose(ResultCheckTransformer.<BannerAdEntity>create())
                        .subscribe(new ApiSubscriber<BaseEntity<BannerAdEntity>>(activity, true) {
                            @Override
                            public void onError(Throwable e) {
                                // Base error handling runs first, then the cache fallback.
                                super.onError(e);
                                // Fall back to the last cached banners, otherwise offer a retry
                                String json = CacheManager2.getInstance().getString("banner");
                                // The cache is filled only by onNext, so on the first failure
                                // before any success json is null and the dialog path is taken.
                                if (json != null) {
                                    Gson gson = new Gson();
                                    // The TypeToken keeps the generic type, so Gson can rebuild
                                    // BaseEntity<BannerAdEntity> rather than a raw map.
                                    BaseEntity<BannerAdEntity> entity = gson.fromJson(json, new TypeToken<BaseEntity<BannerAdEntity>>() {}.getType());
                                    callback.onLoaded(entity);
                                } else {
                                    // The callback gets null before the dialog appears, so callers
                                    // must accept a null response.
                                    callback.onLoaded(null);
                                    alertDialog.show();
                                    VdsAgent.showDialog(alertDialog);
                                }
                            }

                            @Override
                            public void onNext(BaseEntity<BannerAdEntity> response) {
                                // The callback runs before the cache write, and each good response
                                // replaces the cached copy for the next failure.
                                if (response != null) {
                                    callback.onLoaded(response);
                                    Gson gson = new Gson();
                                    CacheManager2.getInstance().putString("banner", gson.toJson(response));
                                } else {
                                    // A null response shows the retry dialog without calling the
                                    // callback.
                                    alertDialog.show();
                                    VdsAgent.showDialog(alertDialog);
                                }
                            }
                        }));
    }

    /**
     * No dialog is built and the cache is neither read nor written. A failure gives the callback
     * null, and a null success gives it nothing.
     */
    public static void loadBannerQuietly(BaseActivity activity, Map<String, Object> params, boolean b, final BannerCallback callback) {
        activity.addSubscription(
                ApiClient.getInstance().createService(ApiService.class).getBannerAds(params)
                        .compose(ResultCheckTransformer.<BannerAdEntity>create())
                        .subscribe(new ApiSubscriber<BaseEntity<BannerAdEntity>>(activity, true) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // Unlike loadBanner, a failure never falls back to the cached
                                // banners.
                                callback.onLoaded(null);
                            }

                            @Override
                            public void onNext(BaseEntity<BannerAdEntity> response) {
                                // A null response is dropped, so the callback is not called at
                                // all.
                                if (response != null) {
                                    callback.onLoaded(response);
                                }
                            }
                        }));
    }
}
