/*
 * Loads the data behind a course page. loadComments fetches the comments for one product.
 * loadCourseDetail requests the course detail and its chapter list together and delivers both at
 * once. The zip function builds a CourseDetailHolder, whose constructor writes both responses into
 * this instance's fields, and onNext then reads those fields. Because the results travel through
 * instance state and not through the zip result, each loadCourseDetail call needs its own instance
 * from create(). If calls overlap on one instance, a later result can overwrite the fields an
 * earlier onNext reads.
 */
package com.zenlazo.yixiaoerguo.ad.repo;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenlazo.yixiaoerguo.api.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.home.moudle.ChaptersEntity;
import com.zenlazo.yixiaoerguo.home.moudle.EvaluateEntity;
import com.zenlazo.yixiaoerguo.home.moudle.NewCourseDetailEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;

import java.util.HashMap;

import rx.Observable;
import rx.functions.Func2;

public class CourseDetailApi {

    public interface CourseDetailCallback {
        void onLoaded(BaseEntity<NewCourseDetailEntity> detail, BaseEntity<ChaptersEntity> chapters);
    }

    public interface CommentsCallback {
        void onLoaded(BaseEntity<EvaluateEntity> response);
    }

    /**
     * The path is built from productCode: a code of A1 gives /api/comments/A1. The callback runs
     * only on success.
     */
    public static void loadComments(BaseActivity activity, String productCode, HashMap params, final CommentsCallback callback) {
        String url = "/api/comments/" + productCode;
        activity.addSubscription(ApiClient.getInstance().createService(ApiService.class).getEvaluate(url, params).compose(ResultCheckTransformer.<EvaluateEntity>create())
                .subscribe(new ApiSubscriber<BaseEntity<EvaluateEntity>>(activity, false) {
                    @Override
                    public void onNext(BaseEntity<EvaluateEntity> response) {
                        callback.onLoaded(response);
                    }
                }));
    }

    /**
     * Written by CourseDetailHolder inside the zip function and read in onNext, so it is only
     * valid after both requests succeed.
     */
    private BaseEntity<NewCourseDetailEntity> detailEntity;
    private BaseEntity<ChaptersEntity> chaptersEntity;

    /**
     * Returns a new instance, giving each detail load its own pair of result fields.
     */
    public static CourseDetailApi create() {
        return new CourseDetailApi();
    }

    /**
     * b is passed as ApiSubscriber's second argument. courseId fills both paths: 7 gives
     * /api/courses/products/7 and /api/courses/products/7/chapters.
     */
    public void loadCourseDetail(BaseActivity activity, String courseId, final boolean b, final CourseDetailCallback callback) {
        ApiService apiService = ApiClient.getInstance().createService(ApiService.class);
        // zip waits until each request has emitted, then pairs them. An error from either request
        // goes to onError and no callback runs.
        activity.addSubscription(Observable.zip(apiService.getNewCourseDetail("/api/courses/products/" + courseId).compose(ResultCheckTransformer.<NewCourseDetailEntity>create()),
                apiService.getChapters("/api/courses/products/" + courseId + "/chapters").compose(ResultCheckTransformer.<ChaptersEntity>create()),
                new Func2<BaseEntity<NewCourseDetailEntity>, BaseEntity<ChaptersEntity>, Object>() {
                    @Override
                    public Object call(BaseEntity<NewCourseDetailEntity> newCourseDetailEntityBaseEntity, BaseEntity<ChaptersEntity> chaptersEntityBaseEntity) {
                        // Building the holder is what stores the results; the returned object
                        // itself is not used.
                        return new CourseDetailHolder(newCourseDetailEntityBaseEntity, chaptersEntityBaseEntity);
                    }
                })
                .subscribe(new ApiSubscriber<Object>(activity, b) {
                    @Override
                    public void onNext(Object response) {
                        // The zip result is ignored and the fields set by CourseDetailHolder are
                        // delivered.
                        callback.onLoaded(detailEntity, chaptersEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The dialog is shown only while the activity is still running. When it is
                        // finishing or null, the error ends silently.
                        if (activity != null && !activity.isFinishing()) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                                            .setMessage("数据请求失败")
                                            .setCancelable(false)
                                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                @Instrumented
                                                public void onClick(DialogInterface dialog, int which) {
                                                    VdsAgent.onClick(this, dialog, which);
                                                    // Confirming the failure closes the activity, and
                                                    // the dialog cannot be cancelled, so this is the
                                                    // only way out of it.
                                                    activity.finish();
                                                }
                                            });
                                    AlertDialog shownDialog = builder.show();
                                    VdsAgent.showAlertDialogBuilder(builder, shownDialog);
                                }
                    }
                }));
    }

    // Stores both zipped responses on the enclosing instance
    class CourseDetailHolder {
        /**
         * As an inner class, it writes straight into the enclosing CourseDetailApi's fields.
         */
        CourseDetailHolder(BaseEntity<NewCourseDetailEntity> newCourseDetailEntityBaseEntity, BaseEntity<ChaptersEntity> chaptersEntityBaseEntity) {
            detailEntity = newCourseDetailEntityBaseEntity;
            chaptersEntity = chaptersEntityBaseEntity;
        }
    }
}
