/*
 * Loads score data: the balance, the popup for scores earned in the live room, the spending list
 * and the income list. Each of the four methods sends its params map as query parameters to a
 * different ApiService GET, runs the result through ResultCheckTransformer typed for its own
 * entity, and registers the subscription on the activity. Each callback interface belongs to one
 * method and receives only responses that reach onNext. The methods share no state in this class
 * and can be called in any order.
 */
package com.zenlazo.yixiaoerguo.api.presenter;

import com.zenlazo.yixiaoerguo.api2.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.ExpendsEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.IncomesEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.ScoresAlertEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.ScoresEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;

import java.util.HashMap;

public class ScoresPresenter {

    /**
     * 学米信息
     * @param activity
     * @param callback
     */
    public static void loadScores(BaseActivity activity, HashMap params, final ScoresCallback callback){

        // Sends params as the query string of GET /api/scores and passes the ScoresEntity response
        // to the callback unchanged.
        activity.addSubscription(ApiClient.getInstance()
                .createService(ApiService.class)
                .getScores(params)
                .compose(ResultCheckTransformer.<ScoresEntity>create())
                .subscribe(new ApiSubscriber<BaseEntity<ScoresEntity>>(activity, true) {
                    @Override
                    public void onNext(BaseEntity<ScoresEntity> entity) {
                        callback.onSuccess(entity);
                    }
                }));
    }
    /**
     * 直播间学米弹框
     * @param activity
     * @param callback
     */
    public static void loadScoreAlert(BaseActivity activity, HashMap params,ScoresAlertCallback callback){
        // Queries /api/scores/incomes/live. The callback parameter is not declared final; Java 8
        // and later allow the anonymous subscriber to capture it because it is effectively final.
        activity.addSubscription(ApiClient.getInstance()
                .createService(ApiService.class)
                .getLiveScoreAlert(params)
                .compose(ResultCheckTransformer.<ScoresAlertEntity>create())
                .subscribe(new ApiSubscriber<BaseEntity<ScoresAlertEntity>>(activity, true) {
                    @Override
                    public void onNext(BaseEntity<ScoresAlertEntity> entity) {
                        callback.onSuccess(entity);
                    }
                }));
    }
    /**
     * 支出
     * @param activity
     * @param callback
     */
    public static void loadExpends(BaseActivity activity, HashMap params, final ExpendsCallback callback){

        // Spending records come from the exchanges endpoint, getScoreExchanges, and arrive as
        // ExpendsEntity.
        activity.addSubscription(ApiClient.getInstance()
                .createService(ApiService.class)
                .getScoreExchanges(params)
                .compose(ResultCheckTransformer.<ExpendsEntity>create())
                .subscribe(new ApiSubscriber<BaseEntity<ExpendsEntity>>(activity, true) {
                    @Override
                    public void onNext(BaseEntity<ExpendsEntity> entity) {
                        callback.onSuccess(entity);
                    }
                }));
    }
    /**
     * 收入
     * @param activity
     * @param callback
     */
    public static void loadIncomes(BaseActivity activity, HashMap params, final IncomesCallback callback){

        // Income records come from /api/scores/incomes. Any paging or filtering is whatever the
        // caller puts in params.
        activity.addSubscription(ApiClient.getInstance()
                .createService(ApiService.class)
                .getScoreIncomes(params)
                .compose(ResultCheckTransformer.<IncomesEntity>create())
                .subscribe(new ApiSubscriber<BaseEntity<IncomesEntity>>(activity, true) {
                    @Override
                    public void onNext(BaseEntity<IncomesEntity> entity) {
                        callback.onSuccess(entity);
                    }
                }));
    }

    /**
     * 回调接口
     */
    public interface ScoresCallback{
        /**
         * Receives the balance response from loadScores after it passes ResultCheckTransformer.
         */
        void onSuccess(BaseEntity<ScoresEntity> scoresEntity);
    }

    /**
     * 回调接口
     */
    public interface IncomesCallback {
        /**
         * Receives the loadIncomes response; it is not called on failure.
         */
        void onSuccess(BaseEntity<IncomesEntity> incomesEntity);
    }


    /**
     * 回调接口
     */
    public interface ExpendsCallback {
        /**
         * Receives the loadExpends response, which is read from the exchanges endpoint.
         */
        void onSuccess(BaseEntity<ExpendsEntity> expendsEntity);
    }
    /**
     * 回调接口
     */
    public interface ScoresAlertCallback{
        /**
         * Receives the loadScoreAlert response for the live-room endpoint.
         */
        void onSuccess(BaseEntity<ScoresAlertEntity> alertEntity);
    }
}
