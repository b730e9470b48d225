/*
 * Loads the paper list for a product and refreshes a single paper. getPapers splices the product
 * id into the path and forwards params. refreshPaper pulls both the paper id and the section id
 * out of its string map, so that map must contain them before the call. Both subscribe with false
 * as the ApiSubscriber flag and report the onNext BaseEntity to their own callback.
 */
package com.zenlazo.yixiaoerguo.course.api;

import com.zenlazo.yixiaoerguo.api5.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;
import com.zenlazo.yixiaoerguo.video.moudle.QuestionTestEntity;
import com.zenlazo.yixiaoerguo.video.moudle.QuestionTestRefreshEntity;

import java.util.HashMap;

public class PaperApi {
    public interface PapersCallback {
        void onResult(BaseEntity<QuestionTestEntity> tests);
    }

    public static void getPapers(BaseActivity activity, String papers,
                                 HashMap params,
                                 PapersCallback callback) {
        // For papers "4" the path is /api/courses/products/4/papers.
        String url = "/api/courses/products/" + papers + "/papers";
        activity.addSubscription(
                ApiClient.getInstance().createService(ApiService.class)
                        .getQuestionTest(url, params)
                        .compose(ResultCheckTransformer.<QuestionTestEntity>create())
                        .subscribe(new ApiSubscriber<BaseEntity<QuestionTestEntity>>(activity, false) {
                            @Override
                            public void onNext(BaseEntity<QuestionTestEntity> tests) {
                                callback.onResult(tests);
                            }
                        })
        );
    }

    public interface RefreshCallback {
        /**
         * paperId is handed back with the response, letting the receiver match it to the paper it
         * asked for.
         */
        void onResult(BaseEntity<QuestionTestRefreshEntity> refresh, String paperId);
    }

    public static void refreshPaper(BaseActivity activity,
                                    final HashMap<String, String> params,
                                    RefreshCallback callback) {
        // For paperId "11" the path is /api/courses/papers/11. A missing paperId key yields null,
        // which gives the path /api/courses/papers/null.
        String paperId = params.get("paperId");
        String url = "/api/courses/papers/" + paperId;
        activity.addSubscription(
                ApiClient.getInstance().createService(ApiService.class)
                        .getQuestionTestRefresh(url, params.get("sectionId"))
                        .compose(ResultCheckTransformer.<QuestionTestRefreshEntity>create())
                        .subscribe(new ApiSubscriber<BaseEntity<QuestionTestRefreshEntity>>(activity, false) {
                            @Override
                            public void onNext(BaseEntity<QuestionTestRefreshEntity> refresh) {
                                // The id is read from params again when the response arrives,
                                // rather than taken from the local paperId, so the map is
                                // consulted at that later moment.
                                callback.onResult(refresh, params.get("paperId"));
                            }
                        })
        );
    }
}
