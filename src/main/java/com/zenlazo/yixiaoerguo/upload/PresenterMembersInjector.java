package com.zenlazo.yixiaoerguo.upload;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.zenlazo.yixiaoerguo.di.ActionHandler;

public final class PresenterMembersInjector implements MembersInjector<ImageUploadManager> {
    private final Provider<ActionHandler> provider;

    public PresenterMembersInjector(Provider<ActionHandler> provider) {
        this.provider = provider;
    }

    public static MembersInjector<ImageUploadManager> create(Provider<ActionHandler> provider) {
        return new PresenterMembersInjector(provider);
    }


    /**
     * Shared by the factory and injectMembers(). The handler is applied through a setter, so it also works on
     * an instance built elsewhere.
     */
    public static void injectDependency(ImageUploadManager instance, ActionHandler commonAction) {
        instance.setCommonAction(commonAction);
    }

    @Override
    public void injectMembers(ImageUploadManager instance) {
        injectDependency(instance, this.provider.get());
    }
}
