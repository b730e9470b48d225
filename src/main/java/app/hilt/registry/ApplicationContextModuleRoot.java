/*
 * Installs ApplicationContextModule into SingletonComponent, which supplies the application
 * Context to app-wide bindings.
 */
package app.hilt.registry;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "dagger.hilt.android.internal.modules.ApplicationContextModule"
)
class ApplicationContextModuleRoot {

}
