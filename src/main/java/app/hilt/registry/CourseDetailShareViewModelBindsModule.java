package app.hilt.registry;

/**
 * Binds half of the CourseDetailShare pair, named under ViewModelComponent.
 */
@g.m.l.a.a.a(components = "dagger.hilt.android.components.ViewModelComponent", modules = "com.zenlazo.yixiaoerguo.new_ui.course_detail.viewmodel.CourseDetailShareViewModel_HiltModules.BindsModule")
class CourseDetailShareViewModelBindsModule {

}
