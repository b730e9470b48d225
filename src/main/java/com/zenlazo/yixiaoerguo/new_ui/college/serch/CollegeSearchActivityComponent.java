package com.zenlazo.yixiaoerguo.new_ui.college.serch;

@g.m.e_2(g.m.f.i.a.class)
@g.m.g.a(
    topLevelClass = CollegeSearchActivity.class
)
@g.m.i.e_2
public interface CollegeSearchActivityComponent {
  /**
   * Called from Hilt_CollegeSearchActivity.inject(), at most once per activity because of its
   * injected flag.
   */
  void injectActivity(CollegeSearchActivity collegeSearchActivity);
}
