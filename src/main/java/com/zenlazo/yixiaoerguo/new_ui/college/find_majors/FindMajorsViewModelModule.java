/*
 * Ties FindMajorsViewModel into Hilt's view model lookup through two nested modules that must
 * agree on one string. One module adds the class name to the key set in the activity-retained
 * component. The other maps that same name to the view model in the view model component.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.find_majors;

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

// Registers FindMajorsViewModel with Hilt under its class name.
@OriginatingElement(
    topLevelClass = FindMajorsViewModel.class
)
public final class FindMajorsViewModelModule {
  private FindMajorsViewModelModule() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class FindMajorsViewModelKey {
    private FindMajorsViewModelKey() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // This must match the @StringKey on bind below character for character, or the key set and
      // the view model map fall out of step for this view model.
      return "com.zenlazo.yixiaoerguo.new_ui.college.find_majors.FindMajorsViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class FindMajorsViewModelBinds {
    @Binds
    @IntoMap
    @StringKey("com.zenlazo.yixiaoerguo.new_ui.college.find_majors.FindMajorsViewModel")
    @HiltViewModelMap
    public abstract ViewModel bind(FindMajorsViewModel vm);
  }
}
