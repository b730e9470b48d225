/*
 * Registers VipCourseKnowledgeListVideModel with Hilt through two nested modules. ViewModelBinding
 * adds the view model to a ViewModel map in ViewModelComponent. ViewModelKey adds the class name
 * to a key set in ActivityRetainedComponent. Both use the same fully qualified string, so Hilt can
 * match key to map entry.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_homework_task.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;

@OriginatingElement(
    topLevelClass = VipCourseKnowledgeListVideModel.class
)
public final class VipCourseKnowledgeListViewModelModule {
  private VipCourseKnowledgeListViewModelModule() {
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class ViewModelBinding {
    /**
     * The StringKey must match the string returned by viewModelKey. If either string is changed
     * alone, the map entry and the key set no longer line up.
     */
    @Binds
    @IntoMap
    @dagger.multibindings.StringKey("com.zenlazo.yixiaoerguo.new_ui.course_homework_task.viewmodel.VipCourseKnowledgeListVideModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(VipCourseKnowledgeListVideModel viewModel);
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class ViewModelKey {
    private ViewModelKey() {
    }

    /**
     * Returns the fully qualified class name of the {@link ViewModel} to which this binding
     * belongs.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String viewModelKey() {
      // This must stay identical to the StringKey on bindViewModel above.
      return
          "com.zenlazo.yixiaoerguo.new_ui.course_homework_task.viewmodel.VipCourseKnowledgeListVideModel";
    }
  }
}
