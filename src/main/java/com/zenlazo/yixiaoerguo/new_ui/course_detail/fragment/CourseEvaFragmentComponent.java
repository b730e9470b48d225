/*
 * Declares a Hilt entry point installed in the fragment component; its inject() sets the injected
 * members of a CourseEvaFragment.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_detail.fragment;

@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = CourseEvaFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface CourseEvaFragmentComponent {
  void inject(CourseEvaFragment courseEvaFragment);
}
