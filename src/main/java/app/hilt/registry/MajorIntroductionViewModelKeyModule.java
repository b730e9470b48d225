package app.hilt.registry;

/**
 * Key half of the MajorIntroduction pair, under ActivityRetainedComponent.
 */
@g.m.l.a.a.a(components = "dagger.hilt.android.components.ActivityRetainedComponent", modules = "com.zenlazo.yixiaoerguo.new_ui.college.major_detail.viewmodel.MajorIntroductionViewModel_HiltModules.KeyModule")
class MajorIntroductionViewModelKeyModule {

}
