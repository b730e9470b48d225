package app.hilt.registry;

/**
 * Fragment-scoped twin of the view builder entry point named under ActivityComponent.
 */
@g.m.l.a.a.a(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "dagger.hilt.android.internal.managers.ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint"
)
class ViewWithFragmentComponentBuilderEntry {

}
