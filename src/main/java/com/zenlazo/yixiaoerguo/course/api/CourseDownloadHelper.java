/*
 * Changes whether a course is hidden, through two different routes. hideCourse sends a
 * caller-built body via putUrl to a path containing the hide segment. setCourseHidden builds the
 * body itself and calls UserApiService.updateCourseHide. Both share HideCourseCallback, receive an
 * untyped BaseEntity<Object> and register their subscription on the activity.
 */
package com.zenlazo.yixiaoerguo.course.api;

import com.zenlazo.yixiaoerguo.api5.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.RequestBodyFactory;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;
import com.zenlazo.yixiaoerguo.user.UserApiService;

import java.util.HashMap;

public class CourseDownloadHelper {

    public interface HideCourseCallback { void onResult(BaseEntity<Object> hide); }

    public static void hideCourse(BaseActivity activity, String hide, HashMap params,
                                  HideCourseCallback callback) {
        // The string argument hide is spliced into the path, so "9" gives /api/courses/hide/9.
        // params becomes the body unchanged.
        String url = "/api/courses/hide/" + hide;
        activity.addSubscription(
                ApiClient.getInstance().createService(ApiService.class)
                        .putUrl(url, RequestBodyFactory.mapJsonBody(params))
                        .compose(ResultCheckTransformer.<Object>create())
                        .subscribe(new ApiSubscriber<BaseEntity<Object>>(activity, true) {
                            @Override public void onNext(BaseEntity<Object> hide) { callback.onResult(hide); }

                        })
        );
    }

    public static void setCourseHidden(BaseActivity activity, String idStr, boolean hide,
                                       HideCourseCallback callback) {
        // The body always carries exactly one key, hide, holding the boolean. For
        // setCourseHidden(a, "9", true, cb) the map is {hide=true}, and "9" goes to
        // updateCourseHide as its id argument.
        HashMap<String, Object> params = new HashMap<>();
        params.put("hide", hide);
        activity.addSubscription(
                ApiClient.getInstance().createService(UserApiService.class)
                        .updateCourseHide(idStr, RequestBodyFactory.mapJsonBody(params))
                        .compose(ResultCheckTransformer.<Object>create())
                        .subscribe(new ApiSubscriber<BaseEntity<Object>>(activity, true) {
                            @Override public void onNext(BaseEntity<Object> hideBase) { callback.onResult(hideBase); }

                        })
        );
    }
}
