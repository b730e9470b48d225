/*
 * Installs NewAdmissionsInfoViewModel's KeyModule into ActivityRetainedComponent, adding its key
 * to the set of Hilt-created ViewModels.
 */
package app.hilt.registry;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(components = "dagger.hilt.android.components.ActivityRetainedComponent", modules = "com.zenlazo.yixiaoerguo.new_ui.college.major_detail.viewmodel.NewAdmissionsInfoViewModel_HiltModules.KeyModule")
class NewAdmissionsInfoViewModelKeyModule {

}
