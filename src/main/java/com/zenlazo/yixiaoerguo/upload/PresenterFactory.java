/*
 * Dagger factory for ImageUploadManager: get() builds a bare instance and then hands it the
 * ActionHandler from the provider through PresenterMembersInjector, so each call yields a new
 * manager that already has its handler.
 */
package com.zenlazo.yixiaoerguo.upload;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.zenlazo.yixiaoerguo.di.ActionHandler;

public final class PresenterFactory implements Factory<ImageUploadManager> {
    private final Provider<ActionHandler> provider;

    public PresenterFactory(Provider<ActionHandler> provider) {
        this.provider = provider;
    }

    public static PresenterFactory create(Provider<ActionHandler> provider) {
        return new PresenterFactory(provider);
    }

    @Override
    public ImageUploadManager get() {
        ImageUploadManager instance = newPresenter();
        // provider.get() runs once per created manager, so whether managers share one handler
        // depends on how the provider is bound.
        PresenterMembersInjector.injectDependency(instance, this.provider.get());
        return instance;
    }

    public static ImageUploadManager newPresenter() {
        return new ImageUploadManager();
    }
}
