package app.hilt.registry;

/**
 * Key half of the AiCollegeLevel pair, under ActivityRetainedComponent.
 */
@g.m.l.a.a.a(components = "dagger.hilt.android.components.ActivityRetainedComponent", modules = "com.zenlazo.yixiaoerguo.new_ui.college.ai_college.level.AiCollegeLevelViewModel_HiltModules.KeyModule")
class AiCollegeLevelViewModelKeyModule {

}
