/*
 * Process-wide event bus. post pushes any object into one static PublishSubject, and each
 * subscriber receives only objects posted after it subscribed.
 */
package com.zenlazo.yixiaoerguo.data;

import rx.Subscription;

public class RxBus {
    private static rx.subjects.PublishSubject<Object> subject = rx.subjects.PublishSubject.create();

    public static void post(Object object) {
        subject.onNext(object);
    }

    public static Subscription subscribe(rx.functions.Action1<Object> subscriber) {
        return subject.subscribe(subscriber);
    }

    public static void unsubscribe(Subscription subscription) {
        // Null or already-cancelled subscriptions are ignored.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
