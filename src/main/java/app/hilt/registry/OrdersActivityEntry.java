package app.hilt.registry;

/**
 * ActivityComponent entry; class name in the string must track any move of the activity.
 */
@g.m.l.a.a.a(components = "dagger.hilt.android.components.ActivityComponent", entryPoints = "com.zenlazo.yixiaoerguo.home.activity.OrdersActivity_GeneratedInjector")
class OrdersActivityEntry {

}
