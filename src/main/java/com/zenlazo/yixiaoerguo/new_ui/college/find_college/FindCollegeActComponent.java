package com.zenlazo.yixiaoerguo.new_ui.college.find_college;

import g.m.InstallIn;
import g.m.f.i.ActivityComponent;
import g.m.g.OriginatingElement;
import g.m.i.GeneratedEntryPoint;

/**
 * The activity base class casts its component to this type. inject fills FindCollegeAct's fields.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = FindCollegeAct.class
)
@GeneratedEntryPoint
public interface FindCollegeActComponent {
  void inject(FindCollegeAct findCollegeAct);
}
