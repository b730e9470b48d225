package app.hilt.registry;

/**
 * ActivityComponent entry for the common video activity's generated injector.
 */
@g.m.l.a.a.a(components = "dagger.hilt.android.components.ActivityComponent", entryPoints = "com.zenlazo.yixiaoerguo.new_ui.video.cc.CCCommonVideoActivity_GeneratedInjector")
class CCCommonVideoActivityEntry {

}
