package com.zenlazo.yixiaoerguo.core;

import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.new_ui.classify.ChoiceResponse;
import com.zenlazo.yixiaoerguo.new_ui.classify.StageGroup;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The learning stage and subject choice: the stages to pick from, the subjects, and the submitted
 * choice.
 */
public interface ApiService {

    @GET("/api/users/stages")
    Observable<BaseEntity<StageGroup>> getStages();

    @GET("/api/courses/categories/choices")
    Observable<BaseEntity<ChoiceResponse>> toObservable();

    @POST("/api/users/categories")
    Observable<BaseEntity<Object>> postSubject(@Body RequestBody body);
}
