package com.zenlazo.yixiaoerguo.new_ui.college.college_repos;

import g.m.InstallIn;
import g.m.f.i.FragmentComponent;
import g.m.g.OriginatingElement;
import g.m.i.GeneratedEntryPoint;

/**
 * getInstance's counterpart for injection: the base class casts its component to this type. inject
 * fills CollegeRepositoryFrag's fields.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = CollegeRepositoryFrag.class
)
@GeneratedEntryPoint
public interface CollegeRepositoryFragComponent {
  void inject(CollegeRepositoryFrag collegeRepositoryFrag);
}
