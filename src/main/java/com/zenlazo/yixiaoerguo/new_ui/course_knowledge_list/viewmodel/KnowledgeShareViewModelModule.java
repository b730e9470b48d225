/*
 * Makes KnowledgeShareViewModel available to Hilt's view model support. The binds module places
 * the instance into the view model map under its class name, and the key module adds the same name
 * to the key set. The outer class exists only to hold both modules and cannot be constructed.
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
    topLevelClass = KnowledgeShareViewModel.class
)
public final class KnowledgeShareViewModelModule {
  private KnowledgeShareViewModelModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class KnowledgeShareViewModelBinds {
    /**
     * The key here must be identical to the string that getKey returns below, because Hilt matches
     * the two by name and a mismatch leaves the view model's binding unresolved.
     */
    @Binds
    @IntoMap
    @StringKey("com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.viewmodel.KnowledgeShareViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(KnowledgeShareViewModel viewmodel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KnowledgeShareViewModelKey {
    private KnowledgeShareViewModelKey() {
    }

    // Registers the view model's class name in the set of known Hilt view model keys.
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String getKey() {
      return "com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.viewmodel.KnowledgeShareViewModel";
    }
  }
}
