/*
 * Loads exam paper records, either grouped by discipline or as plain paper records, each with a
 * caller-supplied query map. Both methods return RecordEntity through separate callback interfaces
 * with identical signatures, so the callers receive the same data shape. Both follow the shared
 * pipeline: an ApiClient service, ResultCheckTransformer, an ApiSubscriber bound to the activity,
 * and a Subscription registered on the activity.
 */
package com.zenlazo.yixiaoerguo.api.request;

import com.zenlazo.yixiaoerguo.api4.QuestionService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;
import com.zenlazo.yixiaoerguo.question.moudle.RecordEntity;

import java.util.HashMap;

import rx.Observable;
import rx.Subscription;

public class RecordRequests {

    public interface RecordCallback {
        void onResult(BaseEntity<RecordEntity> entity);
    }

    public interface DisciplineRecordCallback {
        void onResult(BaseEntity<RecordEntity> entity);
    }

    /**
     * Calls records/disciplines and passes true as the second ApiSubscriber argument; only onNext
     * reaches the callback.
     */
    public static void loadDisciplineRecords(final BaseActivity activity, HashMap map, final DisciplineRecordCallback callback) {
        Observable<BaseEntity<RecordEntity>> observable = ApiClient.getInstance().createService(QuestionService.class).getDisciplineRecords(map);
        Subscription subscription = observable.compose(ResultCheckTransformer.create()).subscribe(new ApiSubscriber<BaseEntity<RecordEntity>>(activity, true) {
            @Override
            public void onNext(BaseEntity<RecordEntity> value) {
                callback.onResult(value);
            }
        });
        activity.addSubscription(subscription);
    }

    /**
     * Calls papers/records and passes false as the second ApiSubscriber argument, which is its one
     * difference in handling from loadDisciplineRecords.
     */
    public static void loadRecords(final BaseActivity activity, HashMap map, final RecordCallback callback) {
        Observable<BaseEntity<RecordEntity>> observable = ApiClient.getInstance().createService(QuestionService.class).getPaperRecords(map);
        Subscription subscription = observable.compose(ResultCheckTransformer.create()).subscribe(new ApiSubscriber<BaseEntity<RecordEntity>>(activity, false) {
            @Override
            public void onNext(BaseEntity<RecordEntity> value) {
                callback.onResult(value);
            }
        });
        activity.addSubscription(subscription);
    }

}
