package com.zenlazo.yixiaoerguo.user;

import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import rx.Observable;

/**
 * The user's own settings on a course.
 */
public interface UserApiService {

    /** Hides or shows one of the user's courses; the body carries the boolean "hide". */
    @PUT("/api/users/courses/{id}/hide")
    Observable<BaseEntity<Object>> updateCourseHide(@Path("id") String id, @Body RequestBody body);
}
