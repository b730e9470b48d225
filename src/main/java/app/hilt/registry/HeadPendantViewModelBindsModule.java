/*
 * Installs HeadPendantViewModel's BindsModule into ViewModelComponent, binding the ViewModel where
 * Hilt's ViewModel factory reads it.
 */
package app.hilt.registry;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(components = "dagger.hilt.android.components.ViewModelComponent", modules = "com.zenlazo.yixiaoerguo.new_ui.mine.personal_information.head.pendant.HeadPendantViewModel_HiltModules.BindsModule")
class HeadPendantViewModelBindsModule {

}
