/*
 * Registers KnowledgeListViewModel with Hilt's view model support. One nested module binds the
 * instance into the view model map, and the other contributes the class name to the key set. The
 * outer class is only a container, and its private constructor stops it from being created.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.viewmodel;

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
    topLevelClass = KnowledgeListViewModel.class
)
public final class KnowledgeListViewModelModule {
  private KnowledgeListViewModelModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class KnowledgeListViewModelBinds {
    /**
     * The string key has to equal the value returned by getKey below exactly, because Hilt
     * resolves the view model's provider by this name and a difference would leave it unfound.
     */
    @Binds
    @IntoMap
    @StringKey("com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.viewmodel.KnowledgeListViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(KnowledgeListViewModel viewmodel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KnowledgeListViewModelKey {
    private KnowledgeListViewModelKey() {
    }

    // Registers the view model's class name in the set of known Hilt view model keys.
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String getKey() {
      return "com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.viewmodel.KnowledgeListViewModel";
    }
  }
}
