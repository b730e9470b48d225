/*
 * Registers CoursePurchaseNotesViewModel with Hilt's view model lookup under its fully qualified
 * class name. The Binding module adds the view model to a string-keyed ViewModel map in
 * ViewModelComponent. The Key module adds the same string to a key set in
 * ActivityRetainedComponent. The two strings must stay identical, or the map entry and the key no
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
 * This module provides a {@link ViewModel} binding for {@link CoursePurchaseNotesViewModel} to a Dagger map with the
 * key {@code "com.zenlazo.yixiaoerguo.new_ui.course_detail.viewmodel.CoursePurchaseNotesViewModel"}.
 */
@OriginatingElement(
    topLevelClass = CoursePurchaseNotesViewModel.class
)
public final class CoursePurchaseNotesViewModelHiltModule {
  /**
   * Private so the class serves only as a holder for its nested modules.
   */
  private CoursePurchaseNotesViewModelHiltModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class CoursePurchaseNotesViewModelBinding {
    @Binds
    @IntoMap
    @StringKey("com.zenlazo.yixiaoerguo.new_ui.course_detail.viewmodel.CoursePurchaseNotesViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(CoursePurchaseNotesViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class CoursePurchaseNotesViewModelKey {
    private CoursePurchaseNotesViewModelKey() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String key() {
      // CoursePurchaseNotesViewModelNameProvider.provideName() also reads this string.
      return "com.zenlazo.yixiaoerguo.new_ui.course_detail.viewmodel.CoursePurchaseNotesViewModel";
    }
  }
}
