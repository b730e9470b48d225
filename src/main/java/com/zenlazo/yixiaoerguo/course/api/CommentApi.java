/*
 * Posts a comment. RequestBodyFactory.mapJsonBody turns the params map into a request body, which
 * is sent through ApiService.postComment and checked by ResultCheckTransformer. On onNext the
 * result is handed to CommentCallback as an untyped BaseEntity<Object>.
 */
package com.zenlazo.yixiaoerguo.course.api;

import com.zenlazo.yixiaoerguo.api5.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.RequestBodyFactory;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;

import java.util.HashMap;

public class CommentApi {

    public interface CommentCallback { void onResult(BaseEntity<Object> data); }

    public static void postComment(BaseActivity activity,
                                   HashMap params,
                                   CommentCallback callback) {
        activity.addSubscription(
                ApiClient.getInstance().createService(ApiService.class)
                        .postComment(RequestBodyFactory.mapJsonBody(params))
                        .compose(ResultCheckTransformer.<Object>create())
                        .subscribe(new ApiSubscriber<BaseEntity<Object>>(activity, true) {
                            // The payload is typed Object, so callers can only inspect the
                            // envelope or cast it. This code does not call the callback on error.
                            @Override public void onNext(BaseEntity<Object> data) {
                                callback.onResult(data);
                            }
                        })
        );
    }
}
