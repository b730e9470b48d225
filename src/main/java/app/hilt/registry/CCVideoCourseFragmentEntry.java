package app.hilt.registry;

/**
 * FragmentComponent entry for the video course fragment's generated injector.
 */
@g.m.l.a.a.a(components = "dagger.hilt.android.components.FragmentComponent", entryPoints = "com.zenlazo.yixiaoerguo.new_ui.video.cc.fragment.CCVideoCourseFragment_GeneratedInjector")
class CCVideoCourseFragmentEntry {

}
