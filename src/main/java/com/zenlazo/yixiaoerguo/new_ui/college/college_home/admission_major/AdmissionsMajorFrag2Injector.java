package com.zenlazo.yixiaoerguo.new_ui.college.college_home.admission_major;

@g.m.e_2(g.m.f.i.c.class)
@g.m.g.a(
        topLevelClass = AdmissionsMajorFrag2.class
)
@g.m.i.e_2
public interface AdmissionsMajorFrag2Injector {
    /**
     * Called at most once per fragment, from inject() on the object returned by H1().
     */
    void inject(AdmissionsMajorFrag2 fragment);
}
