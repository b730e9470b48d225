/*
 * Holds two loaders over QuestionService. loadQuestionSet calls getWrongBooks and gets a
 * QuestionSetEntity, while loadQuestions calls getExaminations and gets a QuestionsEntity. Both
 * pass the caller's map unchanged, compose ResultCheckTransformer and register the subscription
 * with the activity. Only onNext is handled, so each callback fires on success alone.
 */
package com.zenlazo.yixiaoerguo.api.request;

import com.zenlazo.yixiaoerguo.api4.QuestionService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;
import com.zenlazo.yixiaoerguo.question.moudle.QuestionSetEntity;
import com.zenlazo.yixiaoerguo.question.moudle.QuestionsEntity;

import java.util.HashMap;

public class QuestionSetRequest {
    /**
     * The map is passed straight to getWrongBooks without JSON wrapping. The response type is the
     * set entity, not the question list used below.
     */
    public static void loadQuestionSet(BaseActivity act, HashMap body, final QuestionSetCallback callback) {
        act.addSubscription(ApiClient.getInstance().createService(QuestionService.class).getWrongBooks(body).compose(ResultCheckTransformer.create()).subscribe(new ApiSubscriber<BaseEntity<QuestionSetEntity>>(act, true) {
            @Override
            public void onNext(BaseEntity<QuestionSetEntity> result) {
                // The callback must be non-null, since it is called without a check.
                callback.onLoaded(result);
            }
        }));
    }

    /**
     * Like loadQuestionSet, this goes through QuestionService. There is no error
     * override, so on failure callers get no callback.
     */
    public static void loadQuestions(BaseActivity act, HashMap body, final QuestionsCallback callback) {
        // This uses the same endpoint and types as QuestionsRequest.loadQuestions, which also
        // reports failure as onLoaded(null). Use that one when the caller must learn that a load
        // ended.
        act.addSubscription(ApiClient.getInstance().createService(QuestionService.class).getExaminations(body).compose(ResultCheckTransformer.create()).subscribe(new ApiSubscriber<BaseEntity<QuestionsEntity>>(act, true) {
            @Override
            public void onNext(BaseEntity<QuestionsEntity> result) {
                callback.onLoaded(result);
            }
        }));
    }

    public interface QuestionSetCallback {
        void onLoaded(BaseEntity<QuestionSetEntity> entity);
    }

    public interface QuestionsCallback {
        void onLoaded(BaseEntity<QuestionsEntity> entity);
    }
}
