/*
 * Installs AdmissionsInfoSharedViewModel_HiltModules.BindsModule into ViewModelComponent, so
 * Hilt's ViewModel factory can create that ViewModel.
 */
package app.hilt.registry;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(components = "dagger.hilt.android.components.ViewModelComponent", modules = "com.zenlazo.yixiaoerguo.new_ui.college.major_detail.viewmodel.AdmissionsInfoSharedViewModel_HiltModules.BindsModule")
class AdmissionsInfoSharedViewModelBindsModule {

}
