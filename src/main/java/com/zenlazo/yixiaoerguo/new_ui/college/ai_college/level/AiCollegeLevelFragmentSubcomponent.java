package com.zenlazo.yixiaoerguo.new_ui.college.ai_college.level;

import g.m.e_2;
import g.m.f.i.c;

/**
 * Declares the single injection entry point that the fragment base calls on first attach.
 */
@e_2({c.class})
@g.m.g.a(topLevelClass = AiCollegeLevelFragment.class)
@g.m.i.e_2
public interface AiCollegeLevelFragmentSubcomponent {
    void injectFragment(AiCollegeLevelFragment aiCollegeLevelFragment);
}
