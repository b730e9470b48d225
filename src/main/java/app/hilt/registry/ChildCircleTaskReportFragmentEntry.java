package app.hilt.registry;

/**
 * Fragment injector lives under FragmentComponent; the class body stays empty on purpose.
 */
@g.m.l.a.a.a(components = "dagger.hilt.android.components.FragmentComponent", entryPoints = "com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.fragment.ChildCircleTaskReportFragment_GeneratedInjector")
class ChildCircleTaskReportFragmentEntry {

}
