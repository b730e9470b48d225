/*
 * Registers TeacherCourseViewModel with Hilt's ViewModel lookup in two halves. BindsModule places
 * the view model in a string-keyed ViewModel map inside ViewModelComponent.
 * TeacherCourseViewModelKey adds the same string to the key set in ActivityRetainedComponent. The
 * two strings are identical and must stay so, since both name the same view model. Private
 * constructors keep the outer and key classes from being instantiated.
 */
package com.zenlazo.yixiaoerguo.new_ui.teacher.viewmodels;

import androidx.lifecycle.ViewModel;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = TeacherCourseViewModel.class
)
public final class TeacherCourseViewModelModule {
  private TeacherCourseViewModelModule() {
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class BindsModule {
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.zenlazo.yixiaoerguo.new_ui.teacher.viewmodels.TeacherCourseViewModel")
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel bindViewModel(TeacherCourseViewModel vm);
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class TeacherCourseViewModelKey {
    private TeacherCourseViewModelKey() {
    }

    @dagger.Provides
    @dagger.multibindings.IntoSet
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static String getViewModelKey() {
      // Must equal the @StringKey value above character for character.
      return "com.zenlazo.yixiaoerguo.new_ui.teacher.viewmodels.TeacherCourseViewModel";
    }
  }
}
