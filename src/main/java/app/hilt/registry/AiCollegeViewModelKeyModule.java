/*
 * Installs AiCollegeViewModel's KeyModule into ActivityRetainedComponent, listing its key among
 * the ViewModels Hilt may create.
 */
package app.hilt.registry;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(components = "dagger.hilt.android.components.ActivityRetainedComponent", modules = "com.zenlazo.yixiaoerguo.new_ui.college.ai_college.AiCollegeViewModel_HiltModules.KeyModule")
class AiCollegeViewModelKeyModule {

}
