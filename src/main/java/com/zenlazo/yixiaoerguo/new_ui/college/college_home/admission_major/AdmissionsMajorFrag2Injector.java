package com.zenlazo.yixiaoerguo.new_ui.college.college_home.admission_major;

@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = AdmissionsMajorFrag2.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface AdmissionsMajorFrag2Injector {
    /**
     * Called at most once per fragment, from inject() on the object returned by generatedComponent().
     */
    void inject(AdmissionsMajorFrag2 fragment);
}
