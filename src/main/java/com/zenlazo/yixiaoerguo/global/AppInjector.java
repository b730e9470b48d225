/*
 * Hilt entry point in the singleton component that lets dependencies be injected into
 * ScApplication.
 */
package com.zenlazo.yixiaoerguo.global;

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = ScApplication.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface AppInjector {
    void inject(ScApplication application);
}
