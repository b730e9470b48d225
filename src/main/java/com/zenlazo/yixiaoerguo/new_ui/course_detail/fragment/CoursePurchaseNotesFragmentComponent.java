/*
 * Declares the fragment-component entry point through which Hilt's inject() fills the injected
 * members of a CoursePurchaseNotesFragment.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_detail.fragment;

@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = CoursePurchaseNotesFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface CoursePurchaseNotesFragmentComponent {
  void inject(CoursePurchaseNotesFragment coursePurchaseNotesFragment);
}
