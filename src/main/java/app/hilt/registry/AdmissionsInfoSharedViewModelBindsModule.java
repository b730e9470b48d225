package app.hilt.registry;

/**
 * Names the nested BindsModule with a dot; a typo in this text goes unnoticed by javac.
 */
@g.m.l.a.a.a(components = "dagger.hilt.android.components.ViewModelComponent", modules = "com.zenlazo.yixiaoerguo.new_ui.college.major_detail.viewmodel.AdmissionsInfoSharedViewModel_HiltModules.BindsModule")
class AdmissionsInfoSharedViewModelBindsModule {

}
