/*
 * Loads the category list with the same cache-and-retry pattern as the banner loader. A successful
 * response is stored as JSON under the key "category". A failed request replays the stored copy,
 * or, when nothing is stored, calls back with null and shows a retry dialog. The retry button
 * calls loadCategories again, which builds a new dialog and a new subscription each time.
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
import com.zenlazo.yixiaoerguo.home.moudle.CategoryEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;
import com.zenlazo.yixiaoerguo.utils.CacheManager2;
import com.zenlazo.yixiaoerguo.widget.CustomAlertDialog;

public class CategoryApi {

    public interface CategoryCallback {
        void onLoaded(BaseEntity<CategoryEntity> response);
    }

    /**
     * No request parameters are sent. The callback may receive a live response, a cached one, or
     * null.
     */
    public static void loadCategories(BaseActivity activity, final CategoryCallback callback) {
        final CustomAlertDialog alertDialog = new CustomAlertDialog.Builder(activity)
                .setTitle("网络状态不佳")
                .setMessage("网络请求失败，请重试")
                .setPositiveButton("重新请求", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        // The retry reuses the same activity and callback, with no limit on
                        // attempts.
                        loadCategories(activity, callback);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel only reports the click to the analytics agent and loads nothing.
                        VdsAgent.onClick(this, dialog, which);
                    }
                })
                .create();
        // Not cancellable, so the dialog stays until a button is pressed.
        alertDialog.setCancelable(false);
        activity.addSubscription(
                ApiClient.getInstance().createService(ApiService.class).getCategories()
                        .compose(ResultCheckTransformer.<CategoryEntity>create())
                        .subscribe(new ApiSubscriber<BaseEntity<CategoryEntity>>(activity, true) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // Fall back to the last cached categories, otherwise offer a retry
                                String json = CacheManager2.getInstance().getString("category");
                                if (json != null) {
                                    Gson gson = new Gson();
                                    // The TypeToken keeps the BaseEntity<CategoryEntity> type
                                    // argument for Gson.
                                    BaseEntity<CategoryEntity> entity = gson.fromJson(json, new TypeToken<BaseEntity<CategoryEntity>>() {}.getType());
                                    callback.onLoaded(entity);
                                } else {
                                    // The callback receives null first, then the user is asked to
                                    // retry.
                                    callback.onLoaded(null);
                                    alertDialog.show();
                                    VdsAgent.showDialog(alertDialog);
                                }
                            }

                            @Override
                            public void onNext(BaseEntity<CategoryEntity> response) {
                                if (response != null) {
                                    callback.onLoaded(response);
                                    Gson gson = new Gson();
                                    // The cache is written only after the callback, and only for a
                                    // non-null response.
                                    CacheManager2.getInstance().putString("category", gson.toJson(response));
                                } else {
                                    // A null response shows the retry dialog, and the callback is
                                    // not called.
                                    alertDialog.show();
                                    VdsAgent.showDialog(alertDialog);
                                }
                            }
                        }));
    }
}
