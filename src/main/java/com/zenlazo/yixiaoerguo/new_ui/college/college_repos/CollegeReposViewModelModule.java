/*
 * Registers CollegeReposViewModel with Hilt's view-model lookup in two halves. A module installed
 * in the activity-retained component adds the view model's fully qualified class name to the
 * HiltViewModelMap key set. A module installed in the view-model component binds the concrete view
 * model into a string-keyed ViewModel map. The key-set string and the map key are the same text,
 * so Hilt can use that name both to see that the class is Hilt-managed and to fetch its binding.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.college_repos;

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

@OriginatingElement(
    topLevelClass = CollegeReposViewModel.class
)
public final class CollegeReposViewModelModule {
  /**
   * The outer class only groups the two nested modules, and its private constructor keeps it from
   * being instantiated elsewhere.
   */
  private CollegeReposViewModelModule() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class CollegeReposViewModelClassNameModule {
    private CollegeReposViewModelClassNameModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideClassName(
    ) {
      return "com.zenlazo.yixiaoerguo.new_ui.college.college_repos.CollegeReposViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class CollegeReposViewModelBindingModule {
    @Binds
    @IntoMap
    @StringKey("com.zenlazo.yixiaoerguo.new_ui.college.college_repos.CollegeReposViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(CollegeReposViewModel vm);
  }
}
