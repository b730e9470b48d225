/*
 * Registers JointSaleActivity_GeneratedInjector as an ActivityComponent entry point, letting Hilt
 * inject that activity's fields.
 */
package app.hilt.registry;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(components = "dagger.hilt.android.components.ActivityComponent", entryPoints = "com.zenlazo.yixiaoerguo.new_ui.order.joint_sale.JointSaleActivity_GeneratedInjector")
class JointSaleActivityEntry {

}
