package app.hilt.registry;

/**
 * Binds half of the TeacherShare pair, under ViewModelComponent.
 */
@g.m.l.a.a.a(components = "dagger.hilt.android.components.ViewModelComponent", modules = "com.zenlazo.yixiaoerguo.new_ui.teacher.viewmodels.TeacherShareViewModel_HiltModules.BindsModule")
class TeacherShareViewModelBindsModule {

}
