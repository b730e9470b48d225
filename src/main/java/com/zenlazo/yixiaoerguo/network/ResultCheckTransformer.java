package com.zenlazo.yixiaoerguo.network;

import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;

import t.Observable;
import t.m.e.AndroidSchedulers;
import t.p.Func1;
import t.u.Schedulers;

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
                .E4(Schedulers.e())
                .N5(Schedulers.e())
                .S2(AndroidSchedulers.c())
                .m2(new Func1<T, T>() {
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
