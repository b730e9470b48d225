/*
 * Fills the commonAction field of a NewAddressActivity from a provider of ActionHandler. The
 * constructor and create() only keep the provider. Each injectMembers call asks the provider for a
 * value and writes it through injectCommonAction, which can also be called directly with a ready
 * value.
 */
package com.zenlazo.yixiaoerguo.mine.activity;

import com.zenlazo.yixiaoerguo.di.ActionHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class NewAddressMembersInjector implements MembersInjector<NewAddressActivity> {
    private final Provider<ActionHandler> commonActionProvider;

    public NewAddressMembersInjector(Provider<ActionHandler> commonActionProvider) {
        this.commonActionProvider = commonActionProvider;
    }

    public static MembersInjector<NewAddressActivity> create(Provider<ActionHandler> commonActionProvider) {
        return new NewAddressMembersInjector(commonActionProvider);
    }

    @InjectedFieldSignature("com.zenlazo.yixiaoerguo.mine.activity.NewAddressActivity.commonAction")
    public static void injectCommonAction(NewAddressActivity instance, ActionHandler commonAction) {
        instance.commonAction = commonAction;
    }

    @Override
    public void injectMembers(NewAddressActivity instance) {
        // The provider is asked again on each call, so whether activities share one ActionHandler
        // depends on that provider.
        injectCommonAction(instance, commonActionProvider.get());
    }
}
