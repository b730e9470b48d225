/*
 * Fetches the score-store goods and delivers the response to a callback. loadGoods sends the
 * params map as query parameters through getScoreGoods, runs the call through
 * ResultCheckTransformer typed for GoodsEntity, and registers the subscription on the activity.
 */
package com.zenlazo.yixiaoerguo.api.presenter;

import com.zenlazo.yixiaoerguo.api2.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.GoodsEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;

import java.util.HashMap;

public class GoodsPresenter {
    /**
     * 学米商品加载
     * @param activity
     */
    public static void loadGoods(BaseActivity activity, HashMap params, final GoodsCallback callback){
        // Unlike the write presenters, params is passed straight through as a query map rather
        // than wrapped in a JSON body. GoodsCallback sees only results that reach onNext.
        activity.addSubscription(ApiClient.getInstance()
                .createService(ApiService.class)
                .getScoreGoods(params)
                .compose(ResultCheckTransformer.<GoodsEntity>create())
                .subscribe(new ApiSubscriber<BaseEntity<GoodsEntity>>(activity, true) {
                    @Override
                    public void onNext(BaseEntity<GoodsEntity> entity) {
                        callback.onSuccess(entity);
                    }
                }));
    }



    public interface GoodsCallback{
        void onSuccess(BaseEntity<GoodsEntity> entity);
    }
}
