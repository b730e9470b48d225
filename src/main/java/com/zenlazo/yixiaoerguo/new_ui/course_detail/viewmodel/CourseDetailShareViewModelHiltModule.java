/*
 * Registers CourseDetailShareViewModel with Hilt's view model lookup under its fully qualified
 * class name. The Binding module adds the view model to a string-keyed ViewModel map in
 * ViewModelComponent. The Key module adds the same string to a key set in
 * ActivityRetainedComponent. Both strings must match exactly, or the map entry and the key no
 * longer line up.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_detail.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * This module provides a {@link ViewModel} binding for {@link CourseDetailShareViewModel} to a Dagger map with the
 * key {@code "com.zenlazo.yixiaoerguo.new_ui.course_detail.viewmodel.CourseDetailShareViewModel"}.
 */
@OriginatingElement(
    topLevelClass = CourseDetailShareViewModel.class
)
public final class CourseDetailShareViewModelHiltModule {
  /**
   * Private so the class serves only as a holder for the two nested modules.
   */
  private CourseDetailShareViewModelHiltModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class CourseDetailShareViewModelBinding {
    @Binds
    @IntoMap
    @StringKey("com.zenlazo.yixiaoerguo.new_ui.course_detail.viewmodel.CourseDetailShareViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(CourseDetailShareViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class CourseDetailShareViewModelKey {
    private CourseDetailShareViewModelKey() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String key() {
      // CourseDetailShareViewModelNameProvider.provideName() also reads this string.
      return "com.zenlazo.yixiaoerguo.new_ui.course_detail.viewmodel.CourseDetailShareViewModel";
    }
  }
}
