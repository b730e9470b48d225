/*
 * Installs NetworkModule into SingletonComponent, so its bindings are shared for the application's
 * whole lifetime.
 */
package app.hilt.registry;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.zenlazo.yixiaoerguo.jetpack_mvvm.module.NetworkModule"
)
class NetworkModuleRoot {

}
