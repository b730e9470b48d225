/*
 * Registers FindCollegeFrag_GeneratedInjector as a FragmentComponent entry point, letting Hilt
 * inject that fragment's fields.
 */
package app.hilt.registry;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(components = "dagger.hilt.android.components.FragmentComponent", entryPoints = "com.zenlazo.yixiaoerguo.new_ui.college.find_college.FindCollegeFrag_GeneratedInjector")
class FindCollegeFragEntry {

}
