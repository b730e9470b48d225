/*
 * Exposes ViewComponentManager's fragment-aware builder entry point on FragmentComponent, so views
 * hosted in fragments can build their component.
 */
package app.hilt.registry;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "dagger.hilt.android.internal.managers.ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint"
)
class ViewWithFragmentComponentBuilderEntry {

}
