package app.hilt.registry;

/**
 * Binds half of the FindCollege pair, under ViewModelComponent.
 */
@g.m.l.a.a.a(components = "dagger.hilt.android.components.ViewModelComponent", modules = "com.zenlazo.yixiaoerguo.new_ui.college.find_college.FindCollegeViewModel_HiltModules.BindsModule")
class FindCollegeViewModelBindsModule {

}
