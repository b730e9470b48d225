package com.zenlazo.yixiaoerguo.service;

import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;

import retrofit2.http.GET;
import rx.Observable;

/**
 * The answers to the user's questions: whether any arrived that the user has not read yet.
 */
public interface ApiService {

    /** data is true while some answer is unread. */
    @GET("/api/work_orders/replies/unread")
    Observable<BaseEntity<Object>> getUnreadAnswerState();
}
