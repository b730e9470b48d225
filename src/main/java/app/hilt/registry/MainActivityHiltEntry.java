package app.hilt.registry;

/**
 * Both strings are unchecked text; renaming the activity means updating entryPoints here by hand.
 */
@g.m.l.a.a.a(components = "dagger.hilt.android.components.ActivityComponent", entryPoints = "com.zenlazo.yixiaoerguo.MainActivity_GeneratedInjector")
class MainActivityHiltEntry {

}
