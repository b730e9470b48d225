package com.zenlazo.yixiaoerguo.network;

import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Every T must be a BaseEntity, or the cast throws ClassCastException. A failed isSuccess()
 * becomes a ServerException carrying the code and message, which ApiSubscriber.onError handles.
 */
public class ResultCheckTransformer<T> implements Observable.Transformer<T, T> {

    public static <T> ResultCheckTransformer<T> create() {
        return new ResultCheckTransformer<T>();
    }

    @Override
    public Observable<T> call(Observable<T> httpResponseObservable) {
        return httpResponseObservable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<T, T>() {
                    @Override
                    public T call(T tBaseEntity) {
                        BaseEntity baseEntity = (BaseEntity) tBaseEntity;
                        if (!baseEntity.isSuccess()) {
                            throw new ServerException(baseEntity.getCode(), "" + baseEntity.getMessage());
                        }
                        return tBaseEntity;
                    }
                });
    }
}
