/*
 * Entry point installed in FragmentComponent. Through it the fragment component injects a
 * TeacherEvaFragment, and the Hilt base class casts to it.
 */
package com.zenlazo.yixiaoerguo.new_ui.teacher;

import dagger.hilt.InstallIn;

@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = TeacherEvaFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface TeacherEvaFragmentComponent {
  void injectTeacherEvaFragment(TeacherEvaFragment teacherEvaFragment);
}
