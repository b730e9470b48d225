/*
 * Installs HomeVipServerViewModel's KeyModule into ActivityRetainedComponent, adding its key to
 * the set of Hilt-created ViewModels.
 */
package app.hilt.registry;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(components = "dagger.hilt.android.components.ActivityRetainedComponent", modules = "com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.viewmodel.HomeVipServerViewModel_HiltModules.KeyModule")
class HomeVipServerViewModelKeyModule {

}
