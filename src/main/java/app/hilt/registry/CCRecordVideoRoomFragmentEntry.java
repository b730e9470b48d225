/*
 * Registers CCRecordVideoRoomFragment_GeneratedInjector as a FragmentComponent entry point, so
 * Hilt can inject that fragment's fields.
 */
package app.hilt.registry;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(components = "dagger.hilt.android.components.FragmentComponent", entryPoints = "com.zenlazo.yixiaoerguo.new_ui.video.cc.fragment.record.CCRecordVideoRoomFragment_GeneratedInjector")
class CCRecordVideoRoomFragmentEntry {

}
