/*
 * Fetches question-bank analysis and report data through the QuestionService API and hands each
 * result to a caller-supplied callback. Each static method builds a service from the ApiClient
 * singleton, composes the Observable with ResultCheckTransformer, subscribes with an ApiSubscriber
 * tied to the activity, and registers the Subscription with the activity through addSubscription.
 * The two methods handle failure differently: only loadAnalysis reports errors to its callback,
 * and it does so with a null entity.
 */
package com.zenlazo.yixiaoerguo.api.request;

import com.zenlazo.yixiaoerguo.api4.QuestionService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;
import com.zenlazo.yixiaoerguo.question.moudle.QuestionsEntity;
import com.zenlazo.yixiaoerguo.question.moudle.ReportsEntity;

import java.util.HashMap;

import rx.Observable;
import rx.Subscription;

public class AnalysisRequests {

    public interface AnalysisCallback {
        void onResult(BaseEntity<QuestionsEntity> entity);
    }

    public interface ReportCallback {
        void onResult(BaseEntity<ReportsEntity> entity);
    }

    /**
     * Callers must accept a null entity, because onError forwards null after the base
     * ApiSubscriber handling has run. The map is sent as query parameters to the paper analysis
     * endpoint.
     */
    public static void loadAnalysis(final BaseActivity activity, HashMap map, int examId, final AnalysisCallback callback) {
        Observable<BaseEntity<QuestionsEntity>> observable = ApiClient.getInstance().createService(QuestionService.class).getPaperAnalysis(map);
        Subscription subscription = observable.compose(ResultCheckTransformer.create()).subscribe(new ApiSubscriber<BaseEntity<QuestionsEntity>>(activity, true) {
            @Override
            public void onError(Throwable e) {
                // super.onError runs first, so the ApiSubscriber's own error handling happens
                // before the callback sees null.
                super.onError(e);
                callback.onResult(null);
            }

            @Override
            public void onNext(BaseEntity<QuestionsEntity> value) {
                callback.onResult(value);
            }
        });
        activity.addSubscription(subscription);
    }

    /**
     * Only onNext is overridden, so a failed request never reaches the callback; in that case the
     * caller gets no result at all.
     */
    public static void loadReports(final BaseActivity activity, HashMap map, final ReportCallback callback) {
        Observable<BaseEntity<ReportsEntity>> observable = ApiClient.getInstance().createService(QuestionService.class).getPaperReports(map);
        Subscription subscription = observable.compose(ResultCheckTransformer.create()).subscribe(new ApiSubscriber<BaseEntity<ReportsEntity>>(activity, true) {
            @Override
            public void onNext(BaseEntity<ReportsEntity> value) {
                callback.onResult(value);
            }
        });
        activity.addSubscription(subscription);
    }
}
