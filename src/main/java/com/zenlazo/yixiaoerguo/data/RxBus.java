package com.zenlazo.yixiaoerguo.data;

import t.l_2;

/**
 * All posts and subscriptions share this one static subject for the whole process.
 */
public class RxBus {
    private static t.w.b<Object> subject = t.w.b.B6();

    public static void post(Object object) {
        subject.onNext(object);
    }

    public static l_2 subscribe(t.p.b<Object> subscriber) {
        return subject.B4(subscriber);
    }

    public static void unsubscribe(l_2 subscription) {
        // Null or already-unsubscribed handles are ignored, so calling this twice is harmless.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
