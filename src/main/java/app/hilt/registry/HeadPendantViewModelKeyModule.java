/*
 * Installs HeadPendantViewModel's KeyModule into ActivityRetainedComponent, adding its key to the
 * set of Hilt-created ViewModels.
 */
package app.hilt.registry;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(components = "dagger.hilt.android.components.ActivityRetainedComponent", modules = "com.zenlazo.yixiaoerguo.new_ui.mine.personal_information.head.pendant.HeadPendantViewModel_HiltModules.KeyModule")
class HeadPendantViewModelKeyModule {

}
