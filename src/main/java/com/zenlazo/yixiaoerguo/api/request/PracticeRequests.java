/*
 * Groups four practice-related requests: mock exam listings, exercises, exercise chapters and mock
 * unlocking. Each method takes a query map, gets its Observable from the QuestionService built by
 * the ApiClient singleton, composes it with ResultCheckTransformer, subscribes with an
 * ApiSubscriber bound to the activity and registers the resulting Subscription with that activity.
 * Results reach the matching callback interface only from onNext, so a failed request never calls
 * back. The methods share no state; they differ in the second ApiSubscriber argument, which is
 * true only for loadExercises.
 */
package com.zenlazo.yixiaoerguo.api.request;

import com.zenlazo.yixiaoerguo.api4.QuestionService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;
import com.zenlazo.yixiaoerguo.question.moudle.ChaptersEntity;
import com.zenlazo.yixiaoerguo.question.moudle.ExercisesEntity;
import com.zenlazo.yixiaoerguo.question.moudle.MocksUnlockEntity;
import com.zenlazo.yixiaoerguo.question.moudle.SimulationEntity;

import java.util.HashMap;

import rx.Observable;
import rx.Subscription;

public class PracticeRequests {

    public interface SimulationCallback {
        void onResult(BaseEntity<SimulationEntity> listBeanBaseEntity);
    }

    public interface ExercisesCallback {
        void onResult(BaseEntity<ExercisesEntity> entity);
    }

    public interface ChaptersCallback {
        void onResult(BaseEntity<ChaptersEntity> entity);
    }

    public interface MocksUnlockCallback {
        void onResult(BaseEntity<MocksUnlockEntity> entity);
    }


    /**
     * The map is sent as query parameters to the markets/mocks endpoint, and false is passed as
     * the second ApiSubscriber argument.
     */
    public static void loadSimulations(final BaseActivity activity, HashMap map, final SimulationCallback callback) {
        Observable<BaseEntity<SimulationEntity>> observable = ApiClient.getInstance().createService(QuestionService.class).getMocks(map);
        Subscription subscription = observable.compose(ResultCheckTransformer.create()).subscribe(new ApiSubscriber<BaseEntity<SimulationEntity>>(activity, false) {
            @Override
            public void onNext(BaseEntity<SimulationEntity> value) {
                callback.onResult(value);
            }
        });
        activity.addSubscription(subscription);
    }


    /**
     * Uses getExercises, which shares its path with getExam but is decoded as ExercisesEntity.
     * This is the only method in the class that passes true to ApiSubscriber.
     */
    public static void loadExercises(final BaseActivity activity, HashMap map, final ExercisesCallback callback) {
        Observable<BaseEntity<ExercisesEntity>> observable = ApiClient.getInstance().createService(QuestionService.class).getExercises(map);
        Subscription subscription = observable.compose(ResultCheckTransformer.create()).subscribe(new ApiSubscriber<BaseEntity<ExercisesEntity>>(activity, true) {
            @Override
            public void onNext(BaseEntity<ExercisesEntity> value) {
                callback.onResult(value);
            }
        });
        activity.addSubscription(subscription);
    }

    /**
     * Chapter data comes from the exercises/chapters endpoint, with the map sent as query
     * parameters like the other methods.
     */
    public static void loadChapters(final BaseActivity activity, HashMap map, final ChaptersCallback callback) {
        Observable<BaseEntity<ChaptersEntity>> observable = ApiClient.getInstance().createService(QuestionService.class).getExerciseChapters(map);
        Subscription subscription = observable.compose(ResultCheckTransformer.create()).subscribe(new ApiSubscriber<BaseEntity<ChaptersEntity>>(activity, false) {
            @Override
            public void onNext(BaseEntity<ChaptersEntity> value) {
                callback.onResult(value);
            }
        });
        activity.addSubscription(subscription);
    }

    /**
     * The unlock is issued as a GET with the map as query parameters to markets/mocks/unlock, and
     * the MocksUnlockEntity result goes to the callback only on success.
     */
    public static void loadMockUnlock(final BaseActivity activity, HashMap map, final MocksUnlockCallback callback) {
        Observable<BaseEntity<MocksUnlockEntity>> observable = ApiClient.getInstance().createService(QuestionService.class).unlockMock(map);
        Subscription subscription = observable.compose(ResultCheckTransformer.create()).subscribe(new ApiSubscriber<BaseEntity<MocksUnlockEntity>>(activity, false) {
            @Override
            public void onNext(BaseEntity<MocksUnlockEntity> value) {
                callback.onResult(value);
            }
        });
        activity.addSubscription(subscription);
    }


}
