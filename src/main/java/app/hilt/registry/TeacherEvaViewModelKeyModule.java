/*
 * Installs TeacherEvaViewModel's KeyModule into ActivityRetainedComponent, listing its key among
 * the ViewModels Hilt may create.
 */
package app.hilt.registry;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(components = "dagger.hilt.android.components.ActivityRetainedComponent", modules = "com.zenlazo.yixiaoerguo.new_ui.teacher.viewmodels.TeacherEvaViewModel_HiltModules.KeyModule")
class TeacherEvaViewModelKeyModule {

}
