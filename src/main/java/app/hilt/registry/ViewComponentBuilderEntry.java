/*
 * Exposes ViewComponentManager's builder entry point on ActivityComponent, so Hilt views in an
 * activity can build their ViewComponent.
 */
package app.hilt.registry;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint"
)
class ViewComponentBuilderEntry {

}
