/*
 * Installs CourseDetailShareViewModel's BindsModule into ViewModelComponent, binding the ViewModel
 * where Hilt's ViewModel factory reads it.
 */
package app.hilt.registry;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(components = "dagger.hilt.android.components.ViewModelComponent", modules = "com.zenlazo.yixiaoerguo.new_ui.course_detail.viewmodel.CourseDetailShareViewModel_HiltModules.BindsModule")
class CourseDetailShareViewModelBindsModule {

}
