/*
 * Fetches leaderboard data in two forms: the user-level leaderboard, requested without parameters,
 * and the full leaderboard, requested with a query map. Both methods build the service from the
 * ApiClient singleton, apply ResultCheckTransformer, subscribe with an ApiSubscriber bound to the
 * activity and register the Subscription on it. Callbacks fire only from onNext. The methods
 * differ in the second ApiSubscriber argument, which is false for the user-level board and true
 * for the full board.
 */
package com.zenlazo.yixiaoerguo.api.request;

import com.zenlazo.yixiaoerguo.api4.QuestionService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;
import com.zenlazo.yixiaoerguo.question.moudle.RankingEntity;

import java.util.HashMap;

import rx.Observable;
import rx.Subscription;

public class LeaderBoardRequests {

    public interface LeaderBoardCallback {
        void onResult(BaseEntity<RankingEntity> entity);
    }

    public interface UserLeaderBoardCallback {
        void onResult(BaseEntity<RankingEntity.LeaderBoardsBean> entity);
    }

    /**
     * The response data is the nested RankingEntity.LeaderBoardsBean rather than the whole
     * RankingEntity, which is why this request has its own callback interface.
     */
    public static void loadUserLeaderBoard(final BaseActivity activity, final UserLeaderBoardCallback callback) {
        Observable<BaseEntity<RankingEntity.LeaderBoardsBean>> observable = ApiClient.getInstance().createService(QuestionService.class).getUserLeaderBoards();
        Subscription subscription = observable.compose(ResultCheckTransformer.create()).subscribe(new ApiSubscriber<BaseEntity<RankingEntity.LeaderBoardsBean>>(activity, false) {
            @Override
            public void onNext(BaseEntity<RankingEntity.LeaderBoardsBean> value) {
                callback.onResult(value);
            }
        });
        activity.addSubscription(subscription);
    }

    /**
     * The map becomes the query parameters of the leaders/boards request, and errors do not reach
     * the callback.
     */
    public static void loadLeaderBoards(final BaseActivity activity, HashMap map, final LeaderBoardCallback callback) {
        Observable<BaseEntity<RankingEntity>> observable = ApiClient.getInstance().createService(QuestionService.class).getLeaderBoards(map);
        Subscription subscription = observable.compose(ResultCheckTransformer.create()).subscribe(new ApiSubscriber<BaseEntity<RankingEntity>>(activity, true) {
            @Override
            public void onNext(BaseEntity<RankingEntity> value) {
                callback.onResult(value);
            }
        });
        activity.addSubscription(subscription);
    }

}
