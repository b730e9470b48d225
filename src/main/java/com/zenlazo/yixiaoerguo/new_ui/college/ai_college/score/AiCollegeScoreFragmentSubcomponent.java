package com.zenlazo.yixiaoerguo.new_ui.college.ai_college.score;

import g.m.e_2;
import g.m.f.i.c;

/**
 * Declares the single injection entry point that the fragment base calls on first attach.
 */
@e_2({c.class})
@g.m.g.a(topLevelClass = AiCollegeScoreFragment.class)
@g.m.i.e_2
public interface AiCollegeScoreFragmentSubcomponent {
    void injectFragment(AiCollegeScoreFragment aiCollegeScoreFragment);
}
