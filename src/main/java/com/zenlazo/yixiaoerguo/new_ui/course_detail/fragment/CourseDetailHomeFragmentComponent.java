/*
 * Declares a Hilt entry point in the fragment component; calling inject() on it sets the injected
 * fields and setters of a CourseDetailHomeFragment.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_detail.fragment;

@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = CourseDetailHomeFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface CourseDetailHomeFragmentComponent {
  void inject(CourseDetailHomeFragment courseDetailHomeFragment);
}
