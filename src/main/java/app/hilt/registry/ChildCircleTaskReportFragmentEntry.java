/*
 * Registers ChildCircleTaskReportFragment_GeneratedInjector as a FragmentComponent entry point, so
 * Hilt can inject that fragment's fields.
 */
package app.hilt.registry;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(components = "dagger.hilt.android.components.FragmentComponent", entryPoints = "com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.fragment.ChildCircleTaskReportFragment_GeneratedInjector")
class ChildCircleTaskReportFragmentEntry {

}
