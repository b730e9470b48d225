package app.hilt.registry;

/**
 * Binds half of the HomeVipServer pair, under ViewModelComponent.
 */
@g.m.l.a.a.a(components = "dagger.hilt.android.components.ViewModelComponent", modules = "com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.viewmodel.HomeVipServerViewModel_HiltModules.BindsModule")
class HomeVipServerViewModelBindsModule {

}
