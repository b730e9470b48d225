package app.hilt.registry;

/**
 * Key half of the FindCollege pair, under ActivityRetainedComponent.
 */
@g.m.l.a.a.a(components = "dagger.hilt.android.components.ActivityRetainedComponent", modules = "com.zenlazo.yixiaoerguo.new_ui.college.find_college.FindCollegeViewModel_HiltModules.KeyModule")
class FindCollegeViewModelKeyModule {

}
