/*
 * Declares a Hilt entry point, installed in the fragment component, whose inject() fills the
 * injected members of a CourseDetailFragment.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_detail.fragment;

@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = CourseDetailFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface CourseDetailFragmentComponent {
  void inject(CourseDetailFragment courseDetailFragment);
}
