/*
 * Loads a page of favorited questions and chooses the endpoint from a
 * FavoritesQuestionsActivity.QueryType: DEFAULT reads general favorites and MOCK reads mock-exam
 * favorites. Both endpoints return QuestionSetEntity, so one subscriber and one callback type
 * serve either choice. The selected Observable goes through ResultCheckTransformer and an
 * ApiSubscriber bound to the activity, and the Subscription is registered on the activity.
 */
package com.zenlazo.yixiaoerguo.api.request;

import com.zenlazo.yixiaoerguo.api4.QuestionService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;
import com.zenlazo.yixiaoerguo.question.activity.FavoritesQuestionsActivity;
import com.zenlazo.yixiaoerguo.question.moudle.QuestionSetEntity;

import java.util.HashMap;

import rx.Observable;
import rx.Subscription;

public class FavoritesRequest {

    public interface FavoritesCallback {
        void onResult(BaseEntity<QuestionSetEntity> entity);
    }

    public static void loadFavorites(final BaseActivity activity, HashMap map, FavoritesQuestionsActivity.QueryType type, final FavoritesCallback callback) {
        QuestionService service = ApiClient.getInstance().createService(QuestionService.class);
        // It starts as null, so any type that matches neither branch leaves it unset and triggers
        // the early return. This includes a null type, since == comparison on enums does not
        // throw.
        Observable<BaseEntity<QuestionSetEntity>> observable = null;
        if (type == FavoritesQuestionsActivity.QueryType.DEFAULT) {
            observable = service.getFavorites(map);
        } else if (type == FavoritesQuestionsActivity.QueryType.MOCK) {
            observable = service.getMockFavoritesPage(map);
        }
        // Other query types have no request
        if (observable == null) {
            // Returning here means no request is made, no Subscription is registered and the
            // callback is never called.
            return;
        }
        Subscription subscription = observable.compose(ResultCheckTransformer.create()).subscribe(new ApiSubscriber<BaseEntity<QuestionSetEntity>>(activity, true) {
            @Override
            public void onNext(BaseEntity<QuestionSetEntity> value) {
                callback.onResult(value);
            }
        });
        activity.addSubscription(subscription);
    }

}
