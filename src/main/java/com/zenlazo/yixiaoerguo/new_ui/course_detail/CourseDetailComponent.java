/*
 * Entry point installed in the activity component. Hilt_CourseDetailActivity casts its generated
 * component to this type and calls inject to fill the fields of CourseDetailActivity.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = CourseDetailActivity.class)
@GeneratedEntryPoint
public interface CourseDetailComponent {
    void inject(CourseDetailActivity activity);
}
