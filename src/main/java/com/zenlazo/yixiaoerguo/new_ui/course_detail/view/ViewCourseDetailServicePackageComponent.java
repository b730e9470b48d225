/*
 * Entry point, installed in Hilt's ViewComponent, through which
 * Hilt_ViewCourseDetailServicePackage fills the injected fields of a
 * ViewCourseDetailServicePackage after the FrameLayout constructor has run.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_detail.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ViewCourseDetailServicePackage.class
)
@InstallIn(ViewComponent.class)
@GeneratedEntryPoint
public interface ViewCourseDetailServicePackageComponent {
  void inject(ViewCourseDetailServicePackage viewCourseDetailServicePackage);
}
