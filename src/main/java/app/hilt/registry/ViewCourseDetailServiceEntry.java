/*
 * Registers ViewCourseDetailServicePackage_GeneratedInjector as a ViewComponent entry point, so
 * Hilt can inject that custom view's fields.
 */
package app.hilt.registry;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(components = "dagger.hilt.android.components.ViewComponent", entryPoints = "com.zenlazo.yixiaoerguo.new_ui.course_detail.view.ViewCourseDetailServicePackage_GeneratedInjector")
class ViewCourseDetailServiceEntry {

}
