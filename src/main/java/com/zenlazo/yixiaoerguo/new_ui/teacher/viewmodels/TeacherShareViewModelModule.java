/*
 * Registers TeacherShareViewModel for Hilt lookup. BindsModule adds it to the string-keyed
 * ViewModel map in ViewModelComponent. TeacherShareViewModelKey puts the same string into the key
 * set in ActivityRetainedComponent. The map key and the returned key must remain the same text.
 * Private constructors block instantiation.
 */
package com.zenlazo.yixiaoerguo.new_ui.teacher.viewmodels;

import androidx.lifecycle.ViewModel;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = TeacherShareViewModel.class
)
public final class TeacherShareViewModelModule {
  private TeacherShareViewModelModule() {
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class BindsModule {
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.zenlazo.yixiaoerguo.new_ui.teacher.viewmodels.TeacherShareViewModel")
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel bindViewModel(TeacherShareViewModel vm);
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class TeacherShareViewModelKey {
    private TeacherShareViewModelKey() {
    }

    @dagger.Provides
    @dagger.multibindings.IntoSet
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static String getViewModelKey() {
      // Must match the @StringKey string above exactly.
      return "com.zenlazo.yixiaoerguo.new_ui.teacher.viewmodels.TeacherShareViewModel";
    }
  }
}
