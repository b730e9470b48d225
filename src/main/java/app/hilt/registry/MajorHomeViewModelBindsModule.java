package app.hilt.registry;

/**
 * Binds half of the MajorHome pair, under ViewModelComponent.
 */
@g.m.l.a.a.a(components = "dagger.hilt.android.components.ViewModelComponent", modules = "com.zenlazo.yixiaoerguo.new_ui.college.major_detail.viewmodel.MajorHomeViewModel_HiltModules.BindsModule")
class MajorHomeViewModelBindsModule {

}
