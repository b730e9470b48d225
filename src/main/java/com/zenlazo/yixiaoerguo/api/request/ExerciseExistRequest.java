/*
 * Asks the server whether an exercise exists by building a full path from the exercise id and
 * passing it to QuestionService.getExerciseExist, whose @Url parameter takes the whole path. The
 * response flows through ResultCheckTransformer into an ApiSubscriber bound to the activity, and
 * the callback receives only successful results.
 */
package com.zenlazo.yixiaoerguo.api.request;

import com.zenlazo.yixiaoerguo.api4.QuestionService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;
import com.zenlazo.yixiaoerguo.question.moudle.ExercisesExisEntity;

import rx.Observable;
import rx.Subscription;

public class ExerciseExistRequest {

    public interface ExistCallback {
        void onResult(BaseEntity<ExercisesExisEntity> entity);
    }

    public static void checkExerciseExist(final BaseActivity activity, String exerciseId, final ExistCallback callback) {
        // The id is appended as given, so for "42" the request path becomes
        // /api/question_banks/exercises/exist/42. By Java string concatenation, a null id would
        // produce a path ending in exist/null.
        String url = "/api/question_banks/exercises/exist/" + exerciseId;
        Observable<BaseEntity<ExercisesExisEntity>> observable = ApiClient.getInstance().createService(QuestionService.class).getExerciseExist(url);
        Subscription subscription = observable.compose(ResultCheckTransformer.create()).subscribe(new ApiSubscriber<BaseEntity<ExercisesExisEntity>>(activity, true) {
            @Override
            public void onNext(BaseEntity<ExercisesExisEntity> value) {
                callback.onResult(value);
            }
        });
        activity.addSubscription(subscription);
    }
}
