/*
 * Registers MajorUniversityViewModel with Hilt's view model machinery through two nested modules
 * keyed by the same string. The key module contributes the class name to the key set in the
 * activity-retained component. The binds module maps that name to the view model inside the view
 * model component.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.find_majors.find;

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

// Registers MajorUniversityViewModel with Hilt under its class name.
@OriginatingElement(
    topLevelClass = MajorUniversityViewModel.class
)
public final class MajorUniversityViewModelModule {
  private MajorUniversityViewModelModule() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class MajorUniversityViewModelKey {
    private MajorUniversityViewModelKey() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // This must equal the @StringKey value on bind below, because the key set and the view model
      // map are matched by this exact string.
      return "com.zenlazo.yixiaoerguo.new_ui.college.find_majors.find.MajorUniversityViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class MajorUniversityViewModelBinds {
    @Binds
    @IntoMap
    @StringKey("com.zenlazo.yixiaoerguo.new_ui.college.find_majors.find.MajorUniversityViewModel")
    @HiltViewModelMap
    public abstract ViewModel bind(MajorUniversityViewModel vm);
  }
}
