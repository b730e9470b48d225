/*
 * Declares a Hilt entry point in the fragment component; inject() takes a CourseTimetableFragment
 * and sets its injected members.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_detail.fragment;

@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = CourseTimetableFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface CourseTimetableFragmentComponent {
  void inject(CourseTimetableFragment courseTimetableFragment);
}
