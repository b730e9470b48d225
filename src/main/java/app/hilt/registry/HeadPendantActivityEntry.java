/*
 * Registers HeadPendantActivity_GeneratedInjector as an ActivityComponent entry point, so Hilt can
 * inject that activity's fields.
 */
package app.hilt.registry;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(components = "dagger.hilt.android.components.ActivityComponent", entryPoints = "com.zenlazo.yixiaoerguo.new_ui.mine.personal_information.head.pendant.HeadPendantActivity_GeneratedInjector")
class HeadPendantActivityEntry {

}
