/*
 * Loads course progress data for a parameter map and reports it to ProcessCallback. Unlike the
 * sibling API classes, it also reports failures: onError is overridden so the callback fires on
 * both the success and the error path.
 */
package com.zenlazo.yixiaoerguo.course.api;

import com.zenlazo.yixiaoerguo.api5.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;
import com.zenlazo.yixiaoerguo.video.moudle.ProcessEntity;

import java.util.HashMap;

public class CourseProcessApi {
    public interface ProcessCallback { void onResult(BaseEntity<ProcessEntity> data); }

    public static void getProcess(BaseActivity activity,
                                  HashMap params,
                                  ProcessCallback callback) {
        activity.addSubscription(
                ApiClient.getInstance().createService(ApiService.class)
                        .getCourseProcess(params)
                        .compose(ResultCheckTransformer.<ProcessEntity>create())
                        .subscribe(new ApiSubscriber<BaseEntity<ProcessEntity>>(activity, true) {
                            // super.onError runs first, so the base subscriber's own error
                            // handling still happens before the caller is notified.
                            @Override public void onError(Throwable e) {
                                super.onError(e);
                                // Callers must null-check the argument, because null is what this
                                // error path delivers.
                                callback.onResult(null); // 错误时返回 null
                            }
                            @Override public void onNext(BaseEntity<ProcessEntity> data) {
                                callback.onResult(data);
                            }
                        })
        );
    }
}
