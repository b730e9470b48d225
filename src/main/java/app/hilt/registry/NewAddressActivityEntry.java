package app.hilt.registry;

/**
 * ActivityComponent entry for the address activity's generated injector.
 */
@g.m.l.a.a.a(components = "dagger.hilt.android.components.ActivityComponent", entryPoints = "com.zenlazo.yixiaoerguo.mine.activity.NewAddressActivity_GeneratedInjector")
class NewAddressActivityEntry {

}
