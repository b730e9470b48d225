package com.zenlazo.yixiaoerguo.new_ui.college.ai_college.major;

import g.m.e_2;
import g.m.f.i.c;

/**
 * Declares the single injection entry point used by the fragment base on first attach.
 */
@e_2({c.class})
@g.m.g.a(topLevelClass = AiCollegeMajorFragment.class)
@g.m.i.e_2
public interface AiCollegeMajorFragmentSubcomponent {
    void injectFragment(AiCollegeMajorFragment aiCollegeMajorFragment);
}
