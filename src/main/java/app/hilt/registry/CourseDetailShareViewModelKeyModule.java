package app.hilt.registry;

/**
 * Key half of the CourseDetailShare pair, under ActivityRetainedComponent.
 */
@g.m.l.a.a.a(components = "dagger.hilt.android.components.ActivityRetainedComponent", modules = "com.zenlazo.yixiaoerguo.new_ui.course_detail.viewmodel.CourseDetailShareViewModel_HiltModules.KeyModule")
class CourseDetailShareViewModelKeyModule {

}
