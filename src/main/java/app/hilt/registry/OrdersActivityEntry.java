/*
 * Registers OrdersActivity_GeneratedInjector as an ActivityComponent entry point, letting Hilt
 * inject that activity.
 */
package app.hilt.registry;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(components = "dagger.hilt.android.components.ActivityComponent", entryPoints = "com.zenlazo.yixiaoerguo.home.activity.OrdersActivity_GeneratedInjector")
class OrdersActivityEntry {

}
