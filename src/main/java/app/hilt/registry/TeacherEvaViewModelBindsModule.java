package app.hilt.registry;

/**
 * Binds half of the TeacherEva pair, placed in ViewModelComponent.
 */
@g.m.l.a.a.a(components = "dagger.hilt.android.components.ViewModelComponent", modules = "com.zenlazo.yixiaoerguo.new_ui.teacher.viewmodels.TeacherEvaViewModel_HiltModules.BindsModule")
class TeacherEvaViewModelBindsModule {

}
