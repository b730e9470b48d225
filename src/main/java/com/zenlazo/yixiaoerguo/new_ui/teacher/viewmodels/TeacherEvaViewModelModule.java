/*
 * Registers TeacherEvaViewModel with Hilt in two parts. BindsModule adds it to a string-keyed
 * ViewModel map in ViewModelComponent. TeacherEvaViewModelKey contributes the matching string to
 * the key set in ActivityRetainedComponent. Both strings name the same class and have to stay
 * equal. The private constructors prevent instantiation.
 */
package com.zenlazo.yixiaoerguo.new_ui.teacher.viewmodels;

import androidx.lifecycle.ViewModel;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = TeacherEvaViewModel.class
)
public final class TeacherEvaViewModelModule {
  private TeacherEvaViewModelModule() {
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class BindsModule {
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.zenlazo.yixiaoerguo.new_ui.teacher.viewmodels.TeacherEvaViewModel")
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel bindViewModel(TeacherEvaViewModel vm);
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class TeacherEvaViewModelKey {
    private TeacherEvaViewModelKey() {
    }

    @dagger.Provides
    @dagger.multibindings.IntoSet
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static String getViewModelKey() {
      // Identical to the @StringKey value on bindViewModel; change both together.
      return "com.zenlazo.yixiaoerguo.new_ui.teacher.viewmodels.TeacherEvaViewModel";
    }
  }
}
