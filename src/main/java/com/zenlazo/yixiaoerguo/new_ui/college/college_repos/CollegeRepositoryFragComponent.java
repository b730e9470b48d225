/*
 * Entry point installed in the fragment component; Hilt_CollegeRepositoryFrag casts its generated
 * component to this interface and calls inject once to fill CollegeRepositoryFrag's injected
 * members.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.college_repos;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = CollegeRepositoryFrag.class
)
@GeneratedEntryPoint
public interface CollegeRepositoryFragComponent {
  void inject(CollegeRepositoryFrag collegeRepositoryFrag);
}
