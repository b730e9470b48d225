/*
 * Compose step for ApiService observables: it runs the request on the io scheduler, delivers
 * results on the Android main thread, and turns an unsuccessful BaseEntity into an error. Because
 * map comes after observeOn, the isSuccess check and the throw run on the main thread, and RxJava
 * sends the thrown ServerException to the subscriber's onError instead of onNext.
 */
package com.zenlazo.yixiaoerguo.network;

import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * T is the payload of the BaseEntity. A failed isSuccess() becomes a ServerException carrying the
 * code and message, which ApiSubscriber.onError handles.
 */
public class ResultCheckTransformer<T> implements Observable.Transformer<BaseEntity<T>, BaseEntity<T>> {

    /**
     * Returns a new instance each time; the transformer holds no state.
     */
    public static <T> ResultCheckTransformer<T> create() {
        return new ResultCheckTransformer<T>();
    }

    @Override
    public Observable<BaseEntity<T>> call(Observable<BaseEntity<T>> httpResponseObservable) {
        // unsubscribeOn(io) moves the cancellation of the upstream call off the main thread when a
        // subscriber unsubscribes.
        return httpResponseObservable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<BaseEntity<T>, BaseEntity<T>>() {
                    @Override
                    public BaseEntity<T> call(BaseEntity<T> tBaseEntity) {
                        if (!tBaseEntity.isSuccess()) {
                            // "" + message turns a null message into the text "null" instead of
                            // passing null.
                            throw new ServerException(tBaseEntity.getCode(), "" + tBaseEntity.getMessage());
                        }
                        return tBaseEntity;
                    }
                });
    }
}
