/*
 * Dagger factory that builds an OpenNotificationPop from a Context. get reads the context provider
 * on each call and passes the result to newInstance, so each call returns a new popup. The static
 * create and newInstance methods let callers skip building the factory or the provider.
 */
package com.zenlazo.yixiaoerguo.new_pop.open_notification;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenNotificationPopFactory implements Factory<OpenNotificationPop> {
    private final Provider<Context> contextProvider;

    public OpenNotificationPopFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static OpenNotificationPopFactory create(Provider<Context> contextProvider) {
        return new OpenNotificationPopFactory(contextProvider);
    }

    public static OpenNotificationPop newInstance(Context context) {
        return new OpenNotificationPop(context);
    }

    @Override
    public OpenNotificationPop get() {
        return newInstance(contextProvider.get());
    }
}
