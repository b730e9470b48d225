package com.zenlazo.yixiaoerguo.new_ui.college.find_college;

import g.m.InstallIn;
import g.m.f.i.FragmentComponent;
import g.m.g.OriginatingElement;
import g.m.i.GeneratedEntryPoint;

/**
 * The fragment base class casts its component to this type. inject fills FindCollegeFrag's fields.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = FindCollegeFrag.class
)
@GeneratedEntryPoint
public interface FindCollegeFragComponent {
  void inject(FindCollegeFrag findCollegeFrag);
}
