/*
 * Declares the entry point that Hilt_EmptyFragment casts its component to and calls inject() on to
 * fill an EmptyFragment.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_detail.fragment;

@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = EmptyFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface EmptyFragmentComponent {
  void inject(EmptyFragment emptyFragment);
}
