/*
 * Installs TeacherShareViewModel's BindsModule into ViewModelComponent, binding the ViewModel
 * where Hilt's ViewModel factory reads it.
 */
package app.hilt.registry;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(components = "dagger.hilt.android.components.ViewModelComponent", modules = "com.zenlazo.yixiaoerguo.new_ui.teacher.viewmodels.TeacherShareViewModel_HiltModules.BindsModule")
class TeacherShareViewModelBindsModule {

}
