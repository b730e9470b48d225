package app.hilt.registry;

/**
 * FragmentComponent entry for the major fragment's generated injector.
 */
@g.m.l.a.a.a(components = "dagger.hilt.android.components.FragmentComponent", entryPoints = "com.zenlazo.yixiaoerguo.new_ui.college.ai_college.major.AiCollegeMajorFragment_GeneratedInjector")
class AiCollegeMajorFragmentEntry {

}
